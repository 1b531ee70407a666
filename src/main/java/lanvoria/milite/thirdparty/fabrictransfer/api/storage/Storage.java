package lanvoria.milite.thirdparty.fabrictransfer.api.storage;

import lanvoria.milite.thirdparty.fabrictransfer.api.transaction.TransactionContext;

/**
 * An object that can store resources.
 *
 * @param <T> The type of resources stored in this storage.
 */
public interface Storage<T> {
	/**
	 * Try to insert up to maxAmount of a resource, undone if the transaction is not committed.
	 *
	 * @return The amount that was inserted.
	 */
	long insert(T resource, long maxAmount, TransactionContext transaction);
}
