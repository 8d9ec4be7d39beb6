/*
 * Runs a guide sync on the worker thread and reports success whenever that call returns, without
 * checking its outcome.
 */
package st.babyli.babylist.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import st.babyli.babylist.model.Guide

class GuidesSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        Guide.syncGuides(true)
        return Result.success()
    }
}
