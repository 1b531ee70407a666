// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagLoader;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import org.jspecify.annotations.Nullable;

// Item ids and "#"-prefixed item tag ids. JSON: {"item": id} or {"tag": id}, or a list of those
// when there are not exactly one.
public final class Ingredient implements Predicate<ItemStack> {
    public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::encode, Ingredient::decode);
    public static final Codec<Ingredient> CODEC_NONEMPTY = CODEC.validate(
            i -> i.isEmpty() ? DataResult.error(() -> "Item array cannot be empty, at least one item must be defined") : DataResult.success(i));
    // The ids joined by spaces.
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = ByteBufCodecs.STRING_UTF8.<Ingredient>map(
            s -> new Ingredient(s.isEmpty() ? List.of() : List.of(s.split(" "))), i -> String.join(" ", i.values)).cast();

    /**
     * Tags stay as "#" ids and are looked up again on each test, and the stream codec sends these
     * ids, whereas Minecraft's ingredient sends the resolved item stacks.
     */
    private final List<String> values;

    private Ingredient(List<String> values) {
        this.values = values;
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(i -> BuiltInRegistries.ITEM.getKey(i.asItem()).toString()).toList());
    }

    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(List.of("#" + tag.location()));
    }

    private static TagKey<Item> tag(String value) {
        return ItemTags.create(ResourceLocation.parse(value.substring(1)));
    }

    // Never matches an empty stack.
    @Override
    public boolean test(@Nullable ItemStack stack) {
        // This holds even for an empty ingredient, which in Minecraft accepts an empty stack.
        if (stack == null || stack.isEmpty()) {
            return false;
        }
        var id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        for (String value : values) {
            if (value.startsWith("#") ? TagLoader.ids(tag(value)).contains(id) : value.equals(String.valueOf(id))) {
                return true;
            }
        }
        return false;
    }

    // One stack per matching item, tags expanded through the loaded tags.
    public ItemStack[] getItems() {
        var items = new LinkedHashSet<Item>();
        for (String value : values) {
            if (value.startsWith("#")) {
                items.addAll(TagLoader.values(tag(value)));
            } else {
                items.add(BuiltInRegistries.ITEM.get(ResourceLocation.parse(value)));
            }
        }
        return items.stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public String toString() {
        return "Ingredient" + values;
    }

    private static DataResult<?> encode(DynamicOps<Object> ops, Ingredient ingredient) {
        var list = new ArrayList<Object>();
        for (String value : ingredient.values) {
            boolean tag = value.startsWith("#");
            list.add(ops.createMap(Map.of(tag ? "tag" : "item", ops.createString(tag ? value.substring(1) : value))));
        }
        return DataResult.success(list.size() == 1 ? list.getFirst() : ops.createList(list.stream()));
    }

    private static DataResult<Ingredient> decode(DynamicOps<Object> ops, Object input) {
        var values = new ArrayList<String>();
        for (Object entry : ops.getList(input).result().orElse(List.of(input))) {
            var map = ops.getMap(entry).result().orElse(Map.of());
            var item = map.get("item");
            var tag = map.get("tag");
            var id = ops.getStringValue(item != null ? item : tag != null ? tag : entry).result().orElse("");
            if ((item == null) == (tag == null) || ResourceLocation.read(id).isError()) {
                return DataResult.error(() -> "Expected {\"item\": id} or {\"tag\": id}: " + entry);
            }
            if (item != null && !BuiltInRegistries.ITEM.containsKey(ResourceLocation.parse(id))) {
                return DataResult.error(() -> "Unknown item " + id);
            }
            values.add((tag != null ? "#" : "") + ResourceLocation.parse(id));
        }
        return DataResult.success(new Ingredient(List.copyOf(values)));
    }
}
