/*
 * Scheduled task that records an engagement update and a stopwatch time on an EngagementTracker's
 * service. Both readings come from SystemClock.elapsedRealtime, taken separately, so the stopwatch
 * time can be slightly later than the engagement time.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedUpdateTask extends ScheduledTask {
    public final EngagementTracker tracker;

    public ElapsedUpdateTask(EngagementTracker engagementTracker, ApplicationComponent applicationComponent) {
        super(applicationComponent);
        this.tracker = engagementTracker;
    }

    @Override
    public final void perform() {
        EngagementTracker engagementTracker = this.tracker;
        ServiceComponent service = engagementTracker.service;
        // Must run on the worker thread; the check comes before any tracker state is touched.
        service.checkOnWorkerThread();
        MeasurementRuntime runtime = (MeasurementRuntime) service.host;
        runtime.clock.getClass();
        // The two false flags are passed unchanged to recordEngagement for this periodic update.
        engagementTracker.recordEngagement(SystemClock.elapsedRealtime(), false, false);
        StopwatchTracker stopwatch = runtime.stopwatch;
        // The stopwatch must be initialized before recordTime is called on it.
        MeasurementRuntime.checkInitialized(stopwatch);
        runtime.clock.getClass();
        stopwatch.recordTime(SystemClock.elapsedRealtime());
    }
}
