/*
 * Exposes a slotted storage as a live java.util.List of its single-slot storages.
 */
package lanvoria.milite.thirdparty.fabrictransfer.impl;

import lanvoria.milite.thirdparty.fabrictransfer.api.storage.SlottedStorage;
import lanvoria.milite.thirdparty.fabrictransfer.api.storage.base.SingleSlotStorage;

import java.util.AbstractList;
import java.util.List;

public final class TransferApiImpl {
	private TransferApiImpl() {
	}

	/**
	 * An unmodifiable view whose index i is storage.getSlot(i).
	 */
	public static <T> List<SingleSlotStorage<T>> makeListView(SlottedStorage<T> storage) {
		// AbstractList supplies iteration and rejects add, set and remove; get and size ask the
		// storage on every call, so the view follows changes in slot count.
		return new AbstractList<>() {
			@Override
			public SingleSlotStorage<T> get(int index) {
				return storage.getSlot(index);
			}

			@Override
			public int size() {
				return storage.getSlotCount();
			}
		};
	}
}
