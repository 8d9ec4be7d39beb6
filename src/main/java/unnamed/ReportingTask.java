/*
 * Base Runnable that records wall-clock and elapsed-realtime start times when created. On run, it
 * calls the subclass's execute unless the manager is disabled. An Exception thrown by execute goes
 * to manager.reportError with the main-thread flag, and onComplete then runs; on the disabled path
 * onComplete runs without execute.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ReportingTask implements Runnable {
    public final ReportingManager manager;
    public final long startTimeMillis;
    public final long startElapsedRealtime;
    public final boolean reportOnMainThread;

    /**
     * Both start times are taken here, so they mark when the task was created, not when run
     * begins.
     */
    public ReportingTask(ReportingManager manager, boolean z) {
        this.manager = manager;
        manager.clock.getClass();
        this.startTimeMillis = System.currentTimeMillis();
        manager.clock.getClass();
        this.startElapsedRealtime = SystemClock.elapsedRealtime();
        this.reportOnMainThread = z;
    }

    public void onComplete() {
    }

    @Override
    public final void run() {
        ReportingManager manager = this.manager;
        // disabled is read when run starts, so a task created before the manager was disabled
        // still skips execute.
        if (manager.disabled) {
            onComplete();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            manager.reportError(e, false, this.reportOnMainThread);
            onComplete();
        }
    }

    public abstract void execute();
}
