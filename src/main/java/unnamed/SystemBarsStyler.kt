/*
 * Applies two system bar styles to an activity window through a version-specific styler, picked
 * once from the SDK level and cached in impl. setEdgeToEdge supplies defaults: its first style
 * uses transparent colours, and its second uses the two scrim colours.
 */
package unnamed

import android.graphics.Color
import android.os.Build

object SystemBarsStyler {

    /**
     * Cached across calls and settable from outside; once it is non-null, the SDK check is
     * skipped.
     */
    var impl: AbstractDecoder? = null

    /**
     * White at alpha 230, and dark grey (27,27,27) at alpha 128.
     */
    val LIGHT_SCRIM: Int = Color.argb(230, 255, 255, 255)
    val DARK_SCRIM: Int = Color.argb(128, 27, 27, 27)

    fun setSystemBarStyle(
        activity: AppActivity,
        lightStyle: ResourceChoice,
        darkStyle: ResourceChoice
    ) {
        val window = activity.window
        val decorView = window.decorView
        val resources = decorView.resources
        val isLightThemeRequested = lightStyle.visibilityCheck(resources)
        val isDarkThemeRequested = darkStyle.visibilityCheck(decorView.resources)
        // Checks run from the newest level down, so the first match wins: SDK 31 fails the 35
        // check, passes the 30 check and gets Api30BarStyler.
        val impl = impl ?: when {
            Build.VERSION.SDK_INT >= 35 -> {
                EdgeToEdgeStyle()
            }

            Build.VERSION.SDK_INT >= 30 -> {
                Api30BarStyler()
            }

            Build.VERSION.SDK_INT >= 29 -> {
                SystemBarStyler()
            }

            Build.VERSION.SDK_INT >= 28 -> {
                Api28BarStyler()
            }

            Build.VERSION.SDK_INT >= 26 -> {
                EdgeToEdgeBarsImpl()
            }

            else -> {
                LegacyBarStyler()
            }
        }.also {
            this.impl = it
        }
        impl.attachWindow(
            lightStyle, darkStyle, activity.window, decorView,
            isLightThemeRequested, isDarkThemeRequested,
        )

        impl.configureWindow(activity.window)
    }

    @JvmStatic
    fun setEdgeToEdge(
        ctx: AppActivity,
    ) {
        val lightStyle = ResourceChoice(
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            0,
            IsNightModeCheck()
        )
        val darkStyle = ResourceChoice(
            LIGHT_SCRIM,
            DARK_SCRIM,
            0,
            IsNightModeCheck()
        )

        setSystemBarStyle(ctx, lightStyle, darkStyle)
    }
}
