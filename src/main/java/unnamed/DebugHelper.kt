package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Tells whether the debug tools are on: the developer values of feature flags and the debug menu.
 * They are on only in a debuggable build of the app.
 */
class DebugHelper(private val context: Context) {

    fun isEnabled(): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    fun isDebugMenuEnabled(): Boolean = isEnabled()
}
