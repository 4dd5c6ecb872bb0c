// Stand-in for Fabric API's Transaction (net.fabricmc.fabric.api.transfer.v1.transaction): closed without commit, it rolls back.
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.ArrayList;
import java.util.List;

public final class Transaction implements TransactionContext, AutoCloseable {
    private final List<CloseCallback> callbacks = new ArrayList<>();
    private boolean open = true;

    private Transaction() {}

    /**
     * Unlike Fabric, this never checks whether another transaction is already open, and it has no
     * nested transactions.
     */
    public static Transaction openOuter() { return new Transaction(); }

    @Override
    public void addCloseCallback(CloseCallback closeCallback) { callbacks.add(closeCallback); }

    public void commit() { finish(Result.COMMITTED); }

    public void abort() { finish(Result.ABORTED); }

    @Override
    public void close() {
        if (open) abort();
    }

    private void finish(Result result) {
        if (!open) throw new IllegalStateException("Transaction already closed");
        open = false;
        for (CloseCallback callback : callbacks) callback.onClose(this, result);
    }
}
