/*
 * Timber tree that sends INFO and higher logs to Crashlytics and drops lower priorities.
 */
package unnamed

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AppLogTree : timber.log.Timber.Tree() {
    val crashlytics = FirebaseCrashlytics.getInstance()

    val minPriority: Int = Log.INFO

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (priority < minPriority) {
            return
        }

        when {
            // A plain message is only logged. An ERROR or any throwable is also recorded as an
            // exception, built from tag and message when none was given. A null tag prints as
            // "null".
            throwable == null && priority != Log.ERROR -> {
                val msg = tag + ": " + message
                crashlytics.log(msg)
            }
            else -> {
                crashlytics.recordException(throwable ?: Exception(tag + ": " + message))
                val msg = tag + ": " + message
                crashlytics.log(msg)
            }
        }
    }
}
