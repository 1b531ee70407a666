// Stand-in for Minecraft's net.minecraft.server.ServerAdvancementManager.
package net.minecraft.server;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;

import org.jspecify.annotations.Nullable;

// Advancements from data/<ns>/advancement/**.json, and which ones each player earned.
public class ServerAdvancementManager {
    private Map<ResourceLocation, AdvancementHolder> advancements = Map.of();
    private final Map<UUID, Set<ResourceLocation>> earned = new HashMap<>();

    public void load() {
        advancements = ResourceManager.load("advancement", (id, json) -> new AdvancementHolder(id, Advancement.fromJson(json)));
    }

    public @Nullable AdvancementHolder get(ResourceLocation id) {
        return advancements.get(id);
    }

    public Collection<AdvancementHolder> getAllAdvancements() {
        return advancements.values();
    }

    public void award(ServerPlayer player, AdvancementHolder advancement) {
        // This stub marks the whole advancement done at once, unlike Minecraft, which tracks each
        // player's progress per criterion.
        earned.computeIfAbsent(player.getUUID(), k -> new HashSet<>()).add(advancement.id());
    }

    public boolean isDone(ServerPlayer player, ResourceLocation advancement) {
        return earned.getOrDefault(player.getUUID(), Set.of()).contains(advancement);
    }
}
