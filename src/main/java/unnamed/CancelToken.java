/*
 * Runs a cancel action at most once and tracks whether it is still running. cancel sets both flags
 * under the lock, runs the action with the lock released, and clears running with notifyAll
 * afterwards, on both the normal and the throwing path.
 */
package unnamed;

@Deprecated
public final class CancelToken {
    public ActionPair cancelTask;

    public boolean cancelled;

    public boolean running;

    // The cancel action runs outside the lock; running stays true until it has finished.
    public final void cancel() {
        ActionPair task;
        synchronized (this) {
            // Every call after the first returns here at once, so the action never runs twice.
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            this.running = true;
            task = this.cancelTask;
        }
        if (task != null) {
            try {
                Runnable primary = task.primary;
                Cancelable secondary = task.secondary;
                Runnable fallback = task.fallback;
                // With no primary runnable, the secondary is cancelled and the fallback runs after
                // it; otherwise only the primary runs.
                if (primary == null) {
                    secondary.cancel();
                    fallback.run();
                } else {
                    primary.run();
                }
            } catch (Throwable e) {
                // Cleared before rethrowing, so threads waiting on this monitor are woken even
                // when the action fails.
                synchronized (this) {
                    this.running = false;
                    notifyAll();
                }
                throw e;
            }
        }
        synchronized (this) {
            this.running = false;
            notifyAll();
        }
    }
}
