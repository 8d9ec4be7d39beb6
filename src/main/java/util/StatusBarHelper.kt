package util

import android.app.Activity

/** Written from its caller (the delight screen): colours the activity's status bar. */
object StatusBarHelper {
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }
}
