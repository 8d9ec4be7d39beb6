/*
 * Delivers onCanceled to the owner's callback while holding the owner's lock, so it cannot
 * interleave with other code synchronized on that lock.
 */
package unnamed;

public final class CancelRunnable implements Runnable {
    public final TaskCompletionNotifier owner;

    public CancelRunnable(TaskCompletionNotifier notifier) {
        this.owner = notifier;
    }

    @Override
    public final void run() {
        TaskCompletionNotifier notifier = this.owner;
        synchronized (notifier.lock) {
            notifier.callback.onCanceled();
        }
    }
}
