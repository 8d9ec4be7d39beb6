package st.babyli.babylist.helpers

import android.content.pm.ApplicationInfo
import st.babyli.babylist.App

/**
 * Debug switches, read from whether the installed application is debuggable.
 */
object DebugFlags {

    @JvmStatic
    fun isDebug(): Boolean =
        (App.getInstance().applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** Crash reports are collected from release builds only. */
    @JvmStatic
    fun isCrashlyticsEnabled(): Boolean = !isDebug()
}
