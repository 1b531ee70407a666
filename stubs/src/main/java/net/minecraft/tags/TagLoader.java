// Stand-in for Minecraft's net.minecraft.tags.TagLoader.
package net.minecraft.tags;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

// Item tags from data/<ns>/tags/item/**.json on the classpath: ids or "#tag" references. The
// vanilla tags the project names get a member here instead of shipped JSON.
public final class TagLoader {
    private static final Map<TagKey<?>, List<String>> ENTRIES = new HashMap<>();
    private static final Map<TagKey<?>, Set<ResourceLocation>> RESOLVED = new HashMap<>();

    static {
        load(false);
    }

    private TagLoader() {
    }

    public static void load() {
        load(true);
    }

    private static synchronized void load(boolean files) {
        ENTRIES.clear();
        RESOLVED.clear();
        // Each built-in tag has one member here, so minecraft:planks holds only oak planks,
        // whereas the vanilla tag lists every plank type.
        for (String tag : List.of("planks:oak_planks", "logs:oak_log", "sand:sand", "terracotta:terracotta")) {
            ENTRIES.put(ItemTags.create(ResourceLocation.withDefaultNamespace(tag.split(":")[0])), new ArrayList<>(List.of("minecraft:" + tag.split(":")[1])));
        }
        if (files) {
            for (Map.Entry<ResourceLocation, JsonElement> file : ResourceManager.listJson("tags/item").entrySet()) {
                var entries = ENTRIES.computeIfAbsent(ItemTags.create(file.getKey()), k -> new ArrayList<>());
                // Only string entries are read and "replace" is ignored, unlike Minecraft, which
                // also accepts id objects with a required flag.
                file.getValue().getAsJsonObject().getAsJsonArray("values").forEach(v -> entries.add(v.getAsString()));
            }
        }
    }

    // The ids in the tag, nested tags expanded, in listed order.
    public static synchronized Set<ResourceLocation> ids(TagKey<?> tag) {
        var ids = RESOLVED.get(tag);
        if (ids == null) {
            ids = new LinkedHashSet<>();
            resolve(tag, ids, new LinkedHashSet<>());
            RESOLVED.put(tag, ids);
        }
        return ids;
    }

    private static void resolve(TagKey<?> tag, Set<ResourceLocation> out, Set<TagKey<?>> seen) {
        if (seen.add(tag)) {
            for (String entry : ENTRIES.getOrDefault(tag, List.of())) {
                if (entry.startsWith("#")) {
                    resolve(new TagKey<>(tag.registry(), ResourceLocation.parse(entry.substring(1))), out, seen);
                } else {
                    out.add(ResourceLocation.parse(entry));
                }
            }
        }
    }

    // The registered values of the tag; ids not in the registry are left out.
    @SuppressWarnings("unchecked")
    public static <T> List<T> values(TagKey<T> tag) {
        var registry = (Registry<T>) BuiltInRegistries.REGISTRY.get(tag.registry().location());
        return ids(tag).stream().filter(registry::containsKey).map(registry::get).toList();
    }
}
