/*
 * Styles a window's system bars: draws edge-to-edge, sets bar colors from contrast-aware scrims,
 * and picks light or dark bar icons through an insets controller matched to the platform version.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.Window

open class SystemBarStyler : x56() {
    override fun O(
        resChoiceStatus: SystemBarStyle,
        resChoiceNav: SystemBarStyle,
        window: Window,
        view: View,
        isDarkMode: Boolean,
        isNavigationBarDark: Boolean
    ) {
        // Lets the content draw behind the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.statusBarColor = resChoiceStatus.getScrimWithEnforcedContrast(isDarkMode)
        window.navigationBarColor = resChoiceNav.getScrimWithEnforcedContrast(isNavigationBarDark)

        window.isStatusBarContrastEnforced = false
        // The status bar never gets platform contrast enforcement; the navigation bar gets it only
        // when its style's nightMode is 0.
        window.isNavigationBarContrastEnforced = resChoiceNav.nightMode == 0

        val keyboardController = SoftwareKeyboardControllerCompat(view)
        val sdkInt = Build.VERSION.SDK_INT
        // Pick the insets controller implementation matching the running platform version
        val insetsController: WindowInsetsControllerCompat.Impl = if (sdkInt >= 35) {
            // For example, SDK 33 falls through to Impl30, and anything below 26 uses Impl23.
            WindowInsetsControllerCompat.Impl35(window, keyboardController)
        } else if (sdkInt >= 30) {
            WindowInsetsControllerCompat.Impl30(window, keyboardController)
        } else if (sdkInt >= 26) {
            WindowInsetsControllerCompat.Impl26(window, keyboardController)
        } else {
            WindowInsetsControllerCompat.Impl23(window, keyboardController)
        }

        // A light appearance means dark icons, so dark mode asks for light icons.
        insetsController.setAppearanceLightStatusBars(!isDarkMode)
        insetsController.setAppearanceLightNavigationBars(!isNavigationBarDark)
    }
}
