/*
 * Takes one worker through its start and suspends until its result is ready. It reads the spec,
 * context and executor from label, may first run runWorkForeground, then calls startWork on
 * workerSpec and hands the returned future to awaitResult. withContext returns only after
 * runWorkForeground returns, so startWork never begins before that setup finishes.
 */
package unnamed

import android.os.Build
import androidx.work.ListenableWorker
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun startWorkCoroutine(
    label: WorkerSpec,
    workerSpec: ListenableWorker,
    worker: ListenableFutureHolder
): Any? {
    val spec = label.workSpec
    val context = label.appContext
    val taskExecutor2 = label.workTaskExecutor
    val tag = WorkForegroundTags.tag
    // Expedited work below API 31 first runs its foreground setup on the task executor
    if (spec.expedited && Build.VERSION.SDK_INT < 31) {
        withContext(taskExecutor2.mainThreadExecutor.asCoroutineDispatcher()) {
            runWorkForeground(workerSpec, spec, worker, context)
        }
    }
    WorkLogger.get().debug(WORKER_WRAPPER_TAG, "Starting work for " + spec.workerClassName)
    val future = workerSpec.startWork()
    // The worker's result is whatever awaitResult produces from the future and worker.
    return awaitResult(future, workerSpec)
}
