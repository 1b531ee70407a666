package lanvoria.milite.thirdparty.fabrictransfer.api.storage.base;

import lanvoria.milite.thirdparty.fabrictransfer.api.storage.Storage;

/**
 * A storage with a single slot, holding one resource at a time.
 */
public interface SingleSlotStorage<T> extends Storage<T> {
	T getResource();

	long getAmount();

	long getCapacity();
}
