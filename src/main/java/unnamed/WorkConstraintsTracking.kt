/*
 * Launches ConstraintsTrackingTask for a tracker on the given dispatcher under a new job. That job
 * is part of the scope's context and is returned as the tracking handle.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

object WorkConstraintsTracking {
    @JvmField
    val tag = LogHolder.tagWithPrefix("WorkConstraintsTracker")

    const val DELAY_MILLIS: Long = 1 * 1000

    @JvmStatic
    fun trackConstraints(
        tracker: ConstraintsTracker,
        runtimeState: WorkerRuntimeState,
        context: CoroutineDispatcher,
        callback: ResultCallback8
    ): TrackingJob {
        val job = CoroutineDispatcherHelper.newJob()

        CoroutineBuilders.launch(
            ScopeFactory.scopeOf(context.plus(job)),
            null,
            null,
            ConstraintsTrackingTask(tracker, runtimeState, callback, null),
            3
        )

        return job
    }
}
