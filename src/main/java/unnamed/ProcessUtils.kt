/*
 * Decides whether the current process is the app's main process by comparing its name with the
 * application's declared process name.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log

object ProcessUtils {
    fun isMainProcess(appContext: Context, config: androidx.work.a): Boolean {
        // On API 28 and above the name comes from ProcessNameHelper; earlier, reflection on
        // ActivityThread.currentProcessName is tried first, then the running-process list is
        // searched for this pid.
        val processName: String? = if (Build.VERSION.SDK_INT >= 28) {
            ProcessNameHelper.getProcessName()
        } else {
            try {
                val activityThreadClass = Class.forName(
                    "android.app.ActivityThread", false, ClassLoaderOwner::class.java.classLoader
                )
                val method = activityThreadClass.getDeclaredMethod("currentProcessName")
                method.isAccessible = true
                val returnValue = method.invoke(null)
                if (returnValue is String) {
                    // A String result answers directly and skips the pid lookup; any other result
                    // falls through to it.
                    return returnValue == appContext.applicationInfo.processName
                }
            } catch (throwable: Throwable) {
                // Reflection failures are logged only when the logger's minimum level is at most
                // 3, the Log.DEBUG level, and then fall back to the pid lookup.
                if ((LogHolder.get() as LogHolder.LevelLogger).minLevel <= 3) {
                    Log.d(LOG_TAG, "Unable to check ActivityThread for processName", throwable)
                }
            }
            val myPid = Process.myPid()
            val am = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processes = am.runningAppProcesses
            // A null process list or no entry with this pid yields a null name.
            processes?.firstOrNull { it.pid == myPid }?.processName
        }
        return processName == appContext.applicationInfo.processName
    }

    val LOG_TAG = LogHolder.makeTag("ProcessUtils")
}
