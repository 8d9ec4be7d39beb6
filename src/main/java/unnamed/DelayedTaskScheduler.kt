package unnamed

/**
 * Runs work on a [MainThreadScheduler] after a fixed delay and lets it be cancelled before it runs.
 *
 * @param executor a [MainThreadScheduler] to run work on
 * @param handler a [WorkerScheduler]
 */
internal class DelayedTaskScheduler(
    private val executor: MainThreadScheduler,
    val handler: WorkerScheduler,
) {
    private val pendingTasks = mutableMapOf<WorkRequest, Runnable>()

    private val lock = Any()

    /**
     * Cancels a scheduled work.
     *
     * @param work The work to cancel
     */
    fun cancel(work: WorkRequest) {
        // Only the removal holds the lock. executor.cancel runs after the lock is released, and
        // only if a task was pending.
        synchronized(lock) {
            pendingTasks.remove(work)
        }?.let(executor::cancel)
    }

    /**
     * Schedules a work to run after 90 minutes.
     *
     * @param work The work to run
     */
    fun schedule(work: WorkRequest) {
        val scheduledWork = SchedulerRunnable(2, this, work)
        synchronized(lock) {
            pendingTasks[work] = scheduledWork
        }
        // 5400000 ms is 90 minutes. The task is recorded before posting, so cancel can find it as
        // soon as it is posted.
        executor.post(scheduledWork, 5400000L)
    }
}
