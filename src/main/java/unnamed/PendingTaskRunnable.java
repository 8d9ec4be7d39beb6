/*
 * Runnable that queues a callback on its owner and then has the owner process its queue.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingTaskRunnable implements Runnable {
    public final PersistTarget owner;
    public final Runnable callback;

    public PendingTaskRunnable(PersistTarget owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PersistTarget owner = this.owner;
        // The owner is checked for initialization and the worker thread is asserted before the
        // task list is touched. That list is a plain ArrayList with no locking.
        owner.checkInitialized();
        owner.scheduler().assertOnWorkerThread();
        if (owner.pendingTasks == null) {
            // The list is created lazily on the first queued callback.
            owner.pendingTasks = new ArrayList();
        }
        owner.pendingTasks.add(this.callback);
        owner.processQueue();
    }
}
