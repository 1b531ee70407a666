/*
 * Wraps one Item as a component-free transfer resource; equality and hash depend only on that
 * item, and Items.AIR is the blank variant. NBT stores the item's registry key under "item" for
 * fromNbt to parse back, and packets carry only the key, encoded as a ResourceLocation.
 */
package lanvoria.milite.thirdparty.fabrictransfer.api.item;

import lanvoria.milite.thirdparty.fabrictransfer.api.storage.TransferVariant;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

/**
 * An immutable item, without components.
 */
public final class ItemVariant implements TransferVariant<Item> {
	private final Item item;

	private ItemVariant(Item item) {
		this.item = item;
	}

	public static ItemVariant blank() {
		return of(Items.AIR);
	}

	public static ItemVariant of(ItemLike item) {
		// asItem lets a block be passed too, so of(Blocks.STONE) and of(Items.STONE) give equal
		// variants.
		return new ItemVariant(item.asItem());
	}

	public Item getItem() {
		return item;
	}

	public ItemStack toStack(int count) {
		// The blank variant gives ItemStack.EMPTY for any count rather than a stack of air;
		// toStack(3) on a stone variant gives a stack of three stone.
		return isBlank() ? ItemStack.EMPTY : new ItemStack(item, count);
	}

	@Override
	public boolean isBlank() {
		return item == Items.AIR;
	}

	@Override
	public Item getObject() {
		return item;
	}

	@Override
	public DataComponentPatch getComponentsPatch() {
		return DataComponentPatch.EMPTY;
	}

	@Override
	public Tag toNbt(HolderLookup.Provider provider) {
		var tag = new CompoundTag();
		tag.putString("item", BuiltInRegistries.ITEM.getKey(item).toString());
		return tag;
	}

	public static ItemVariant fromNbt(CompoundTag tag) {
		return of(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("item"))));
	}

	@Override
	public void toPacket(RegistryFriendlyByteBuf buf) {
		ResourceLocation.STREAM_CODEC.encode(buf, BuiltInRegistries.ITEM.getKey(item));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemVariant other && other.item == item;
	}

	@Override
	public int hashCode() {
		return item.hashCode();
	}
}
