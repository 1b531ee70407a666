// Stand-in for Minecraft's net.minecraft.advancements.Advancement.
package net.minecraft.advancements;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

// Only the criteria are kept: {"criteria": {name: {"trigger": id, "conditions": {...}}}}.
public record Advancement(Map<String, Criterion<?>> criteria) {
    public static Advancement fromJson(JsonElement json) {
        var criteria = new LinkedHashMap<String, Criterion<?>>();
        for (var entry : json.getAsJsonObject().getAsJsonObject("criteria").entrySet()) {
            var criterion = entry.getValue().getAsJsonObject();
            var id = ResourceLocation.parse(criterion.get("trigger").getAsString());
            var trigger = BuiltInRegistries.TRIGGER_TYPES.get(id);
            if (trigger == null) {
                throw new IllegalArgumentException("Unknown trigger " + id + " in criterion " + entry.getKey());
            }
            var conditions = criterion.has("conditions") ? criterion.get("conditions") : new JsonObject();
            criteria.put(entry.getKey(), decode(trigger, conditions));
        }
        return new Advancement(Collections.unmodifiableMap(criteria));
    }

    private static <T extends CriterionTriggerInstance> Criterion<T> decode(CriterionTrigger<T> trigger, JsonElement conditions) {
        return new Criterion<>(trigger, trigger.codec().parse(JsonOps.INSTANCE, conditions).getOrThrow(IllegalArgumentException::new));
    }

    /**
     * This builder holds and builds nothing, unlike Minecraft's, which collects the parent,
     * display, rewards, criteria and requirements.
     */
    public static class Builder {
        public static Builder recipeAdvancement() {
            return new Builder();
        }
    }
}
