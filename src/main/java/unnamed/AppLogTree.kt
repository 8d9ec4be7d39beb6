package unnamed

import android.util.Log

class AppLogTree : ErrorLogger.Tree() {
    val crashlytics = CrashReporter.getInstance()

    val minPriority: Int = Log.INFO

    override fun log(tag: String?, priority: Int, message: String, throwable: Throwable?) {
        // Messages below INFO are dropped entirely.
        if (priority < minPriority) {
            return
        }

        when {
            // Non-error messages without a throwable are only logged as lines.
            throwable == null && priority != Log.ERROR -> {
                val msg = tag + ": " + message
                crashlytics.core.apply {
                    val time = System.currentTimeMillis() - startTime
                    workers.worker.submit(LogMessageTask(this, time, msg))
                }
            }
            else -> {
                // Errors without a throwable are recorded with an exception built from tag and
                // message, and are also logged.
                crashlytics.recordError(throwable ?: Exception(tag + ": " + message))
                val msg = tag + ": " + message
                crashlytics.core.apply {
                    val time = System.currentTimeMillis() - startTime
                    workers.worker.submit(LogMessageTask(this, time, msg))
                }
            }
        }
    }
}
