package lanvoria.milite.thirdparty.fabrictransfer.api.storage;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;

/**
 * <p><b>Immutable</b> object used to uniquely identify a resource (item/fluid) in transfer-related collections and methods.
 * A variant is a lightweight representation of the resource, used in particular as a key in storage implementations.
 * </p><p>
 * A variant <em>must</em> be immutable: either a primitive, or a wrapper on <b>immutable</b> objects
 * (including {@link net.minecraft.world.item.ItemStack}).
 * </p><p>
 * A variant <em>should</em> overwrite {@link Object#equals}, and <em>must</em> do so consistently with {@link #getObject} and {@link DataComponentPatch}:
 * <ul>
 * <li>Two non-blank variants should be considered equal if and only if they have the same {@link #getObject}.</li>
 * <li>{@link net.minecraft.world.item.ItemStack} instances should be considered equal if and only if {@link net.minecraft.world.item.ItemStack#isSameItemSameComponents
 * isSameItemSameComponents} returns true.</li>
 * </ul>
 * However, two variants <b>with different {@link #getObject} must not be equal</b>.
 * </p><p>
 * Variants <em>should</em> also overwrite {@link Object#hashCode} and satisfy the contract described in {@link net.minecraft.world.item.ItemStack#hashItemAndComponents},
 * to ensure good performance with hash maps.
 * </p><p>
 * Because the components patch of an item can be modified by the item, {@link #getComponentsPatch} should always return the same instance, to ensure that all passed variants
 * are still identical when they get removed from storages.
 * </p>
 *
 * @param <O> The resource object type (usually an immutable minecraft registry-backed class).
 */
public interface TransferVariant<O> {
	/**
	 * Whether this variant is blank (corresponds to an empty resource).
	 */
	boolean isBlank();

	/**
	 * Get the resource object of this variant.
	 * It is usually an immutable minecraft registry-backed class, such as a fluid or item, possibly with additional immutable fields.
	 */
	O getObject();

	/**
	 * Return {@code true} if this variant's {@linkplain #getObject object} is the same as {@code object}, and {@code false} otherwise.
	 */
	default boolean isOf(O object) {
		// Reference comparison, so only the exact same object instance matches, and components are
		// ignored; this fits registry-backed objects, which exist once each.
		return getObject() == object;
	}

	/**
	 * Get a patch encoding the components of this resource.
	 * This method <em>should</em> always return the <b>same instance</b>, for all subsequent calls.
	 */
	DataComponentPatch getComponentsPatch();

	/**
	 * Serializes this variant to NBT; the provider gives the registry access that encoding the
	 * object and its component patch relies on.
	 */
	Tag toNbt(HolderLookup.Provider provider);

	/**
	 * Writes this variant to a network buffer whose registry access is used for encoding; the
	 * reading side must decode fields in the same order.
	 */
	void toPacket(RegistryFriendlyByteBuf buf);
}
