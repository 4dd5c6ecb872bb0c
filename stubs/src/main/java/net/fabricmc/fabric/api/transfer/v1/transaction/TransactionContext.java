// Stand-in for Fabric API's TransactionContext (net.fabricmc.fabric.api.transfer.v1.transaction).
package net.fabricmc.fabric.api.transfer.v1.transaction;

public interface TransactionContext {
    /** The callback hears, when the transaction closes, whether it was committed or aborted. */
    void addCloseCallback(CloseCallback closeCallback);

    @FunctionalInterface
    interface CloseCallback {
        void onClose(TransactionContext transaction, Result result);
    }

    enum Result {
        ABORTED, COMMITTED;

        public boolean wasAborted() { return this == ABORTED; }
    }
}
