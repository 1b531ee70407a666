/*
 * Wraps one Fluid as a component-free transfer resource, so two variants are equal exactly when
 * they hold the same fluid object, and Fluids.EMPTY is the blank one. The NBT form is a compound
 * with the fluid's registry key under "fluid", which fromNbt parses back; packets carry only that
 * key, encoded as a ResourceLocation.
 */
package lanvoria.milite.thirdparty.fabrictransfer.api.fluid;

import lanvoria.milite.thirdparty.fabrictransfer.api.storage.TransferVariant;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

/**
 * An immutable fluid, without components.
 */
public final class FluidVariant implements TransferVariant<Fluid> {
	private final Fluid fluid;

	private FluidVariant(Fluid fluid) {
		this.fluid = fluid;
	}

	public static FluidVariant blank() {
		return of(Fluids.EMPTY);
	}

	public static FluidVariant of(Fluid fluid) {
		return new FluidVariant(fluid);
	}

	public Fluid getFluid() {
		return fluid;
	}

	@Override
	public boolean isBlank() {
		// Comparing by identity works because each registered fluid is a single shared instance.
		return fluid == Fluids.EMPTY;
	}

	@Override
	public Fluid getObject() {
		return fluid;
	}

	@Override
	public DataComponentPatch getComponentsPatch() {
		return DataComponentPatch.EMPTY;
	}

	@Override
	public Tag toNbt(HolderLookup.Provider provider) {
		var tag = new CompoundTag();
		// The provider is not used, since the registry key alone names the fluid.
		tag.putString("fluid", BuiltInRegistries.FLUID.getKey(fluid).toString());
		return tag;
	}

	public static FluidVariant fromNbt(CompoundTag tag) {
		return of(BuiltInRegistries.FLUID.get(ResourceLocation.parse(tag.getString("fluid"))));
	}

	@Override
	public void toPacket(RegistryFriendlyByteBuf buf) {
		ResourceLocation.STREAM_CODEC.encode(buf, BuiltInRegistries.FLUID.getKey(fluid));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof FluidVariant other && other.fluid == fluid;
	}

	@Override
	public int hashCode() {
		// Matches equals, which looks only at the fluid.
		return fluid.hashCode();
	}
}
