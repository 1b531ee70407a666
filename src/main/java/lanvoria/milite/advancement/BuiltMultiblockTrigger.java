/*
 * Defines the built_multiblock advancement criterion, registered through its own trigger-type
 * register and decoded with TriggerInstance.CODEC. trigger(player, context) tests each criterion
 * the player is listening for against the built machine. The base class checks a criterion's
 * optional player predicate. The optional multiblock predicate must match the context's id and, if
 * it names a shape, that same shape.
 */
package lanvoria.milite.advancement;

import lanvoria.milite.MI;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jspecify.annotations.Nullable;

/**
 * Fired when a player is near a multiblock as it forms. The advancements name it as
 * milite:built_multiblock.
 */
public class BuiltMultiblockTrigger extends SimpleCriterionTrigger<BuiltMultiblockTrigger.TriggerInstance> {
    public static final DeferredRegister<CriterionTrigger<?>> TRIGGER_TYPES = DeferredRegister.create(Registries.TRIGGER_TYPE, MI.ID);
    public static final DeferredHolder<CriterionTrigger<?>, BuiltMultiblockTrigger> INSTANCE =
            TRIGGER_TYPES.register("built_multiblock", BuiltMultiblockTrigger::new);

    public static void init(IEventBus modBus) {
        TRIGGER_TYPES.register(modBus);
    }

    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    public void trigger(ServerPlayer player, BuiltMultiblockContext context) {
        // A criterion with no multiblock predicate matches any build; an absent context shape is
        // passed as null, so a predicate that names a shape then fails.
        trigger(player, instance -> instance.multiblock()
                .map(multiblock -> multiblock.matches(context.id(), context.shape().orElse(null)))
                .orElse(true));
    }

    public record TriggerInstance(Optional<ContextAwarePredicate> player, Optional<MultiblockPredicate> multiblock)
            implements SimpleCriterionTrigger.SimpleInstance {
        /**
         * Both fields are optional, so an empty object is a valid criterion that fires for every
         * multiblock built near the player.
         */
        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
                MultiblockPredicate.CODEC.optionalFieldOf("multiblock").forGetter(TriggerInstance::multiblock)
        ).apply(instance, TriggerInstance::new));
    }

    /**
     * Matches a machine id and, when a shape is given, only that shape.
     */
    public record MultiblockPredicate(ResourceLocation id, Optional<String> shape) {
        public static final Codec<MultiblockPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                ResourceLocation.CODEC.fieldOf("id").forGetter(MultiblockPredicate::id),
                Codec.STRING.optionalFieldOf("shape").forGetter(MultiblockPredicate::shape)
        ).apply(instance, MultiblockPredicate::new));

        public boolean matches(ResourceLocation id, @Nullable String shape) {
            // Example: a predicate for milite:electric_blast_furnace with no shape matches that
            // machine in any shape; with shape "a" it matches only context shape "a", and a null
            // context shape never equals it.
            return this.id.equals(id) && (this.shape.isEmpty() || this.shape.get().equals(shape));
        }
    }
}
