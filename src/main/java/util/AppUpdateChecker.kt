package util

import com.google.android.play.core.appupdate.AppUpdateManager
import unnamed.UpdateListener

/**
 * The process's in-app update state: the store's update manager of the last check, whether a
 * check is running and when the last one started (epoch milliseconds, 0 before any), who hears
 * the check's answer, and the install listener kept while an accepted update downloads in the
 * background.
 */
object AppUpdateChecker {
    @JvmField var isChecking: Boolean = false
    @JvmField var lastCheckTime: Long = 0L
    @JvmField var appUpdateManager: AppUpdateManager? = null
    @JvmField var updateListener: AppUpdateListener? = null
    @JvmField var installListener: UpdateListener? = null
}
