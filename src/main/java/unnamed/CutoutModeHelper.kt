/*
 * Sets a window's layout params to always lay content into the display cutout.
 */
package unnamed

import android.view.WindowManager

object CutoutModeHelper {
    fun applyAlwaysCutout(params: WindowManager.LayoutParams) {
        params.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
