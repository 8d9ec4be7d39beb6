/*
 * run itself does no session work: it takes the owner's task executor, makes sure it is
 * initialized, then posts a DeferredSessionTask built from this runnable, which carries the owner
 * and both long values.
 */
package unnamed;

public final class DeferredSessionRunnable implements Runnable {
    public final SessionScheduler owner;
    public final long startMillis;
    public final long endMillis;

    public DeferredSessionRunnable(SessionScheduler sessionScheduler, long j, long j2) {
        this.owner = sessionScheduler;
        this.startMillis = j;
        this.endMillis = j2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskExecutor taskExecutor = ((MeasurementRuntime) this.owner.host.runtime).executor;
        MeasurementRuntime.ensureInitialized(taskExecutor);
        taskExecutor.post(new DeferredSessionTask(this));
    }
}
