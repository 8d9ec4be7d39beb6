package util

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

/** Logs a failed in-app update check; the app goes on without an update notice. */
class UpdateCheckFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Timber.w(e, "App update check failed")
    }
}
