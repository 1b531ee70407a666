package lanvoria.milite.thirdparty.fabrictransfer.api.transaction;

import java.util.ArrayList;
import java.util.List;

/**
 * A transaction: the changes made in it stay only if it is committed before it is closed.
 */
public final class Transaction implements TransactionContext, AutoCloseable {
	private final List<Runnable> rollbacks = new ArrayList<>();
	private boolean committed;

	private Transaction() {
	}

	public static Transaction openRoot() {
		return new Transaction();
	}

	@Override
	public void addRollback(Runnable rollback) {
		rollbacks.add(rollback);
	}

	public void commit() {
		committed = true;
	}

	/**
	 * Undoes every change, latest first, unless the transaction was committed.
	 */
	@Override
	public void close() {
		if (!committed) {
			for (int i = rollbacks.size() - 1; i >= 0; i--) {
				rollbacks.get(i).run();
			}
		}
		rollbacks.clear();
	}
}
