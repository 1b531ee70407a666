// Stand-in for Minecraft's net.minecraft.world.item.crafting.ShapedRecipePattern.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.NonNullList;

// Rows of key characters; a space is an empty cell. JSON: "key" {char: ingredient}, "pattern".
public final class ShapedRecipePattern {
    public record Data(Map<Character, Ingredient> key, List<String> pattern) {
        private static final Codec<Character> SYMBOL_CODEC = Codec.STRING.comapFlatMap(
                s -> s.length() == 1 && !s.equals(" ") ? DataResult.success(s.charAt(0)) : DataResult.error(() -> "Invalid key entry: '" + s + "'"),
                String::valueOf);
        static final MapCodec<Data> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                Codec.unboundedMap(SYMBOL_CODEC, Ingredient.CODEC_NONEMPTY).fieldOf("key").forGetter(Data::key),
                Codec.STRING.listOf().fieldOf("pattern").forGetter(Data::pattern)).apply(i, Data::new));
    }

    public static final MapCodec<ShapedRecipePattern> MAP_CODEC = Data.MAP_CODEC.flatXmap(ShapedRecipePattern::unpack,
            p -> DataResult.success(p.data.orElseThrow()));

    public final int width;
    public final int height;
    public final NonNullList<Ingredient> ingredients;
    public final Optional<Data> data;

    private ShapedRecipePattern(int width, int height, NonNullList<Ingredient> ingredients, Optional<Data> data) {
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.data = data;
    }

    public static ShapedRecipePattern of(Map<Character, Ingredient> key, String... pattern) {
        return of(key, List.of(pattern));
    }

    public static ShapedRecipePattern of(Map<Character, Ingredient> key, List<String> pattern) {
        return unpack(new Data(new LinkedHashMap<>(key), List.copyOf(pattern))).getOrThrow(IllegalArgumentException::new);
    }

    private static DataResult<ShapedRecipePattern> unpack(Data data) {
        var rows = data.pattern();
        if (rows.isEmpty() || rows.size() > 3 || rows.getFirst().isEmpty() || rows.getFirst().length() > 3) {
            return DataResult.error(() -> "Pattern must have 1 to 3 rows of 1 to 3 cells: " + rows);
        }
        int width = rows.getFirst().length();
        var ingredients = NonNullList.withSize(width * rows.size(), Ingredient.EMPTY);
        for (int y = 0; y < rows.size(); y++) {
            String row = rows.get(y);
            if (row.length() != width) {
                return DataResult.error(() -> "Pattern rows must be the same width: " + rows);
            }
            for (int x = 0; x < width; x++) {
                char c = row.charAt(x);
                if (c != ' ') {
                    var ingredient = data.key().get(c);
                    if (ingredient == null) {
                        return DataResult.error(() -> "Pattern references symbol '" + c + "' but it's not defined in the key");
                    }
                    ingredients.set(y * width + x, ingredient);
                }
            }
        }
        return DataResult.success(new ShapedRecipePattern(width, rows.size(), ingredients, Optional.of(data)));
    }
}
