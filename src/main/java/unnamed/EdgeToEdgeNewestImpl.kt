/*
 * Applies edge-to-edge styling to a window. When the window does not wrap its content, it clears
 * both system bar colors and adds a view built from per-bar colors to the root. It then sets
 * navigation contrast enforcement and passes the inverted dark flags to an SDK-specific helper.
 */
package unnamed

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

class EdgeToEdgeNewestImpl : z56() {
    override fun O(
        statusBarColor: aag,
        navigationBarColor: aag,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        auh.a(window, false)

        val attributes = window.attributes
        // Windows laid out in screen or not wrapping their content get views drawn behind the system bars
        if ((attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) != 0 ||
            attributes.width != WindowManager.LayoutParams.WRAP_CONTENT ||
            attributes.height != WindowManager.LayoutParams.WRAP_CONTENT
        ) {
            window.setStatusBarColor(Color.TRANSPARENT)
            window.setNavigationBarColor(Color.TRANSPARENT)

            val statusBarColor1 = statusBarColor.a(statusBarIsDark)
            val navigationBarColor1 = navigationBarColor.a(navigationBarIsDark)

            // The cast requires the passed view to be a ViewGroup; any other view throws
            // ClassCastException.
            val group = view as ViewGroup
            // The first entry carries the status bar color and the other three the navigation bar
            // color, each resolved from its dark flag.
            val insets =
                listOf(
                    l73(2, statusBarColor1),
                    l73(1, navigationBarColor1),
                    l73(4, navigationBarColor1),
                    l73(8, navigationBarColor1),
                )

            group.addView(
                x6d(group.context, insets),
            )
        }

        // Contrast enforcement is on only when the navigation color's c value is zero.
        window.setNavigationBarContrastEnforced(navigationBarColor.c == 0)

        val controller = jrf(view)

        // Checks run newest first, so SDK 33, for example, takes the 30 branch.
        val perform: nuh.g =
            if (Build.VERSION.SDK_INT >= 35) {
                nuh.f(window, controller)
            } else if (Build.VERSION.SDK_INT >= 30) {
                nuh.d(window, controller)
            } else if (Build.VERSION.SDK_INT >= 26) {
                nuh.c(window, controller)
            } else {
                nuh.b(window, controller)
            }

        perform.d(!statusBarIsDark)
        perform.c(!navigationBarIsDark)
    }
}
