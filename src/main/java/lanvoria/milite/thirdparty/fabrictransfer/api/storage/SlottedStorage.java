package lanvoria.milite.thirdparty.fabrictransfer.api.storage;

import lanvoria.milite.thirdparty.fabrictransfer.api.storage.base.SingleSlotStorage;
import lanvoria.milite.thirdparty.fabrictransfer.impl.TransferApiImpl;

import java.util.List;

import org.jetbrains.annotations.UnmodifiableView;

/**
 * Multi-slot storage that allows accessing individual slots directly to attempt insertion or extraction from a particular slot.
 *
 * @param <T> The type of resources stored in this storage.
 */
public interface SlottedStorage<T> extends Storage<T> {
	/**
	 * Get the number of slots in this storage.
	 */
	int getSlotCount();

	/**
	 * Get the slot for a particular index, between 0 (inclusive) and {@link #getSlotCount} (exclusive).
	 *
	 * @throws IndexOutOfBoundsException If the index is out of the range defined above.
	 */
	SingleSlotStorage<T> getSlot(int slot);

	/**
	 * Return a list view containing each slot of this storage.
	 * {@code getSlots().get(slotIndex)} is equivalent to {@code getSlot(slotIndex)}.
	 */
	default @UnmodifiableView List<SingleSlotStorage<T>> getSlots() {
		// The default view comes from TransferApiImpl; an override must keep index i returning the
		// same slot as getSlot(i).
		return TransferApiImpl.makeListView(this);
	}
}
