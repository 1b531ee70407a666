package lanvoria.milite.thirdparty.fabrictransfer.api.transaction;

/**
 * A transaction that changes can be recorded in.
 */
public interface TransactionContext {
	/**
	 * Registers an action that undoes a change, run if the transaction is closed without a commit.
	 */
	void addRollback(Runnable rollback);
}
