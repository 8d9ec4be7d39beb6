/*
 * Deferred task that logs the work id at debug level under the DelayedWorkTracker tag, then passes
 * the stored work state to the tracker's scheduler a.
 */
package unnamed;

public final class WorkSchedulingRunnable
        implements Runnable {
    public final DelayedWorkTracker mDelayedWorkTracker;
    public final WorkerRuntimeState mWorkSpec;

    public WorkSchedulingRunnable(DelayedWorkTracker paramDelayedWorkTracker, WorkerRuntimeState state) {
        this.mDelayedWorkTracker = paramDelayedWorkTracker;
        this.mWorkSpec = state;
    }

    @Override
    public final void run() {
        LogHolder.get().debug(DelayedWorkTracker.TAG,
                "Scheduling work " + this.mWorkSpec.id);
        // Logging comes before scheduling, so the message appears even if scheduling throws.
        this.mDelayedWorkTracker.a.schedule(this.mWorkSpec);
    }
}
