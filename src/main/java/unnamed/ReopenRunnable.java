/*
 * A deferred task that reopens the UseCaseHost owning the given callback, but only if that host is
 * still OPENED when the task runs; in any other state it does nothing.
 */
package unnamed;

public final class ReopenRunnable implements Runnable {
    public final UseCaseHost.StateCallback callback;

    public ReopenRunnable(UseCaseHost.StateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        UseCaseHost.StateCallback callback = this.callback;
        if (callback.this$0.state == UseCaseHost.State.OPENED) {
            callback.this$0.reopen();
        }
    }
}
