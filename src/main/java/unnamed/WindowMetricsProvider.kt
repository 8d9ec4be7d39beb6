/*
 * Builds WindowMetricsInfo from the current window bounds reported by WindowManager and the
 * display density from the context's resources.
 */
package unnamed

import android.content.Context
import android.view.WindowManager

object WindowMetricsProvider : MetricsCalculator {
    override fun create(context: Context, densityHelper: DensityHelper): WindowMetricsInfo {

        // WindowManager.currentWindowMetrics exists only from API level 30, so this path needs
        // such a device.
        val wm = context.getSystemService(WindowManager::class.java)
        val density = context.resources.displayMetrics.density

        return WindowMetricsInfo(
            wm.currentWindowMetrics.bounds,
            density
        )
    }
}
