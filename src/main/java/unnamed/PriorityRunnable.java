/*
 * Wraps a Runnable so that the thread running it first sets its own priority to 0 and then runs
 * the delegate; that priority stays on the thread afterwards.
 */
package unnamed;

public final class PriorityRunnable implements Runnable {
    public final Runnable delegate;

    public PriorityRunnable(Runnable runnable) {
        this.delegate = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        android.os.Process.setThreadPriority(0);
        this.delegate.run();
    }
}
