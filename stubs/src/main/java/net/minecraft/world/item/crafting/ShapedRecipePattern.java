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

    public final Optional<Data> data;

    private ShapedRecipePattern(Data data) {
        this.data = Optional.of(data);
    }

    public static ShapedRecipePattern of(Map<Character, Ingredient> key, List<String> pattern) {
        return unpack(new Data(new LinkedHashMap<>(key), List.copyOf(pattern))).getOrThrow(IllegalArgumentException::new);
    }

    /**
     * Unlike the game, this neither trims blank outer rows and columns nor rejects key symbols
     * that the pattern never uses, so the rows are kept exactly as given.
     */
    private static DataResult<ShapedRecipePattern> unpack(Data data) {
        var rows = data.pattern();
        if (rows.isEmpty() || rows.size() > 3 || rows.getFirst().isEmpty() || rows.getFirst().length() > 3) {
            return DataResult.error(() -> "Pattern must have 1 to 3 rows of 1 to 3 cells: " + rows);
        }
        for (String row : rows) {
            if (row.length() != rows.getFirst().length()) {
                return DataResult.error(() -> "Pattern rows must be the same width: " + rows);
            }
            for (char c : row.toCharArray()) {
                if (c != ' ' && !data.key().containsKey(c)) {
                    return DataResult.error(() -> "Pattern references symbol '" + c + "' but it's not defined in the key");
                }
            }
        }
        return DataResult.success(new ShapedRecipePattern(data));
    }
}
