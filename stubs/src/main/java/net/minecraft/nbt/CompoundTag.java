// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jspecify.annotations.Nullable;

// Missing or mistyped keys read as 0, "" or a new empty tag, as in the game.
public class CompoundTag implements Tag {
    /**
     * Keeps insertion order, which getAllKeys and NbtOps.getMap pass on; Minecraft's CompoundTag
     * uses a hash map, whose key order is not fixed.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public @Nullable Tag put(String key, Tag tag) {
        return tags.put(key, tag);
    }

    public @Nullable Tag get(String key) {
        return tags.get(key);
    }

    public Set<String> getAllKeys() {
        return tags.keySet();
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    private Number number(String key) {
        return tags.get(key) instanceof NumericTag n ? n.value() : 0;
    }

    public void putInt(String key, int value) {
        put(key, new NumericTag(value));
    }

    public int getInt(String key) {
        return number(key).intValue();
    }

    public void putLong(String key, long value) {
        put(key, new NumericTag(value));
    }

    public long getLong(String key) {
        return number(key).longValue();
    }

    public void putString(String key, String value) {
        put(key, new StringTag(value));
    }

    public String getString(String key) {
        return tags.get(key) instanceof StringTag s ? s.value() : "";
    }

    public CompoundTag getCompound(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }
}
