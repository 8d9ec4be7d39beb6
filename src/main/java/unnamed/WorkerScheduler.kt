/*
 * Hands scheduling to executor: schedule posts a WorkTask with the holder, the request, a false
 * flag and the log id, and scheduleWithResult posts a SchedulerWorkTask carrying this scheduler
 * and the runtime extras.
 */
package unnamed

import androidx.work.WorkerParameters

/**
 * Schedules the requested work by posting tasks to [executor].
 */
class WorkerScheduler(
    val workManagerHolder: WorkManagerHolder,
    val executor: TaskExecutor
) : WorkScheduler {

    override fun schedule(request: WorkRequest, uniqueLogId: Int) {
        executor.execute(WorkTask(workManagerHolder, request, false, uniqueLogId))
    }

    fun scheduleWithResult(request: WorkRequest, result: WorkerParameters.RuntimeExtras) {
        executor.execute(SchedulerWorkTask(this, request, result))
    }
}
