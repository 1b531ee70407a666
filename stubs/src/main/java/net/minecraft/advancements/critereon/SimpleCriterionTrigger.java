// Stand-in for Minecraft's net.minecraft.advancements.critereon.SimpleCriterionTrigger.
package net.minecraft.advancements.critereon;

import java.util.function.Predicate;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
    public interface SimpleInstance extends CriterionTriggerInstance {
    }

    // Awards the player every loaded advancement with a criterion of this trigger that the test
    // accepts.
    @SuppressWarnings("unchecked")
    protected void trigger(ServerPlayer player, Predicate<T> test) {
        var advancements = ((ServerLevel) player.level()).getServer().getAdvancements();
        for (var holder : advancements.getAllAdvancements()) {
            for (var criterion : holder.value().criteria().values()) {
                if (criterion.trigger() == this && test.test((T) criterion.triggerInstance())) {
                    // Awards the whole advancement, whereas Minecraft grants only the matching
                    // criterion through the player's own advancement progress.
                    advancements.award(player, holder);
                }
            }
        }
    }
}
