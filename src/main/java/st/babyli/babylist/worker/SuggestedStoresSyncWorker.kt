/*
 * Starts a pull of suggested stores with a new StoreSyncCallback and returns success once the call
 * returns. The job's result does not reflect what the callback receives.
 */
package st.babyli.babylist.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import st.babyli.babylist.model.SuggestedSite
import callbacks.StoreSyncCallback

class SuggestedStoresSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        SuggestedSite.pullSuggestedStores(StoreSyncCallback())
        return Result.success()
    }
}
