/*
 * Wraps a deferred fluid holder and resolves it on each call, either to the fluid or to a new
 * FluidVariant of it.
 */
package lanvoria.milite.definition;

import lanvoria.milite.thirdparty.fabrictransfer.api.fluid.FluidVariant;

import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * A registered fluid.
 */
public record FluidDefinition(DeferredHolder<Fluid, Fluid> holder) {
    public Fluid asFluid() {
        return holder.get();
    }

    public FluidVariant variant() {
        return FluidVariant.of(holder.get());
    }
}
