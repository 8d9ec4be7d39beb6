/*
 * Runnable that, when run, hands a captured work request and its runtime extras to the scheduler's
 * worker.
 */
package unnamed;

import androidx.work.WorkerParameters;

public final class WorkerRunnable implements Runnable {
    public final WorkRequest request;
    public final WorkerParameters.a extras;
    public final WorkerScheduler scheduler;

    public WorkerRunnable(WorkerScheduler workerScheduler, WorkRequest workRequest, WorkerParameters.a extras) {
        this.scheduler = workerScheduler;
        this.request = workRequest;
        this.extras = extras;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WorkerParameters.a runtimeExtras = this.extras;
        WorkerScheduler workerScheduler = this.scheduler;
        // The worker is read from the scheduler when run executes, not when the runnable is built.
        workerScheduler.worker.handle(this.request, runtimeExtras);
    }
}
