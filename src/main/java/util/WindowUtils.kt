/*
 * Both methods resolve the colour resource against the window's own context and assign the result
 * to one system bar.
 */
package util

import android.view.Window
import androidx.core.content.ContextCompat

/** Colours a window's system bars with a colour resource. */
object WindowUtils {
    fun setStatusBarColor(window: Window, colorRes: Int) {
        // The bar colour setters are deprecated on newer platforms, so the warning is silenced for
        // this one line.
        @Suppress("DEPRECATION")
        window.statusBarColor = ContextCompat.getColor(window.context, colorRes)
    }

    fun setNavigationBarColor(window: Window, colorRes: Int) {
        @Suppress("DEPRECATION")
        window.navigationBarColor = ContextCompat.getColor(window.context, colorRes)
    }
}
