/*
 * Switches a window to edge-to-edge drawing and picks each system bar's color from its
 * ResourceChoice according to that bar's contrast flag. It then sets the bar appearance through a
 * controller chosen by SDK level.
 */
package unnamed

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.View
import android.view.Window

@Suppress("DEPRECATION")
open class EdgeToEdgeBarsImpl : AbstractDecoder() {

    override fun attachWindow(
        statusBars: ResourceChoice,
        navBars: ResourceChoice,
        window: Window,
        view: View,
        isStatusBarContrastEnforced: Boolean,
        isNavBarContrastEnforced: Boolean
    ) {
        // Content is laid out behind the system bars rather than inset by them.
        WindowCompatHelper.setDecorFitsSystemWindows(window, false)

        window.statusBarColor = if (isStatusBarContrastEnforced) {
            statusBars.onResId
        } else {
            statusBars.offResId
        }

        window.navigationBarColor = if (isNavBarContrastEnforced) {
            navBars.onResId
        } else {
            navBars.offResId
        }

        val controller = InsetsController(view)
        // Branches are checked from newest to oldest, so the first match is the highest API level
        // the device supports; below O the base controller is used.
        val settings = when {
            SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> Api35Controller(window, controller)
            SDK_INT >= Build.VERSION_CODES.R -> Api30Controller(window, controller)
            SDK_INT >= Build.VERSION_CODES.O -> Api26Controller(window, controller)
            else -> BaseController(window, controller)
        }

        // Light appearance is turned on exactly when contrast is not enforced for that bar.
        settings.setAppearanceLightStatusBars(!isStatusBarContrastEnforced)
        settings.setAppearanceLightNavigationBars(!isNavBarContrastEnforced)
    }
}
