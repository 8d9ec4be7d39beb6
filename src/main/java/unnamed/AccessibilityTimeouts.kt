/*
 * Passes a timeout and its control types to the accessibility manager and returns the recommended
 * timeout in milliseconds.
 */
package unnamed

import android.view.accessibility.AccessibilityManager

object AccessibilityTimeouts {
    fun recommendedTimeoutMillis(
        manager: AccessibilityManager,
        timeoutMillis: Int,
        controlsTypes: Int,
    ): Int {
        return manager.getRecommendedTimeoutMillis(timeoutMillis, controlsTypes)
    }
}
