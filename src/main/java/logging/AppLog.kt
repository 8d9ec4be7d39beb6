package logging

import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's log: each call goes to the planted Timber trees (a tag set with tag() labels the next
 * line). A non-fatal is recorded with the crash reporter as well as logged.
 */
object AppLog {
    fun tag(tag: String) {
        Timber.tag(tag)
    }

    fun verbose(message: String, vararg args: Any?) = Timber.v(message, *args)

    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    fun error(t: Throwable) = Timber.e(t)

    fun exception(t: Throwable) = Timber.e(t)

    fun nonFatal(t: Throwable) {
        Timber.w(t)
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
