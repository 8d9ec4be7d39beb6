/*
 * Computes a view's window size in both pixels and dp. It looks for an Activity, an input method
 * service or an Application behind the view's context. If one is found, its window bounds give
 * pixels that are converted to dp; otherwise the configuration's dp screen size is converted to
 * pixels.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService
import android.view.View

fun getViewSize(view: View): WindowSize {
    // Walks the ContextWrapper chain through baseContext and stops when a context is not a wrapper
    // or its base is null. The first Activity, InputMethodService or Application wins, so the
    // variable named activity can hold any of the three.
    val activity = generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }
        .firstOrNull { it is Activity || it is InputMethodService || it is Application }

    if (activity != null) {
        val windowMetrics = WindowBoundsCalculator.current.compute(activity)
        // Width in the upper 32 bits, height in the lower 32 bits
        val windowSizePx = windowMetrics.bounds().let {
            (it.width().toLong() shl 32) or (it.height().toLong() and 0xffffffffL)
        }
        // For bounds of 1080 by 2400, the packed value is (1080 shl 32) or 2400, and the mask
        // keeps the height out of the width bits. density then turns this pixel size into dp.
        val density = ScrollDefaults.density(activity)
        val windowSizeDp = density.toDpSize(SizeConversions.toSize(windowSizePx))
        return WindowSize(windowSizePx, windowSizeDp)
    } else {
        // Fallback: calculate size from screen configuration
        val displayMetrics = view.context.resources.configuration
        val density = ScrollDefaults.density(view.context)
        // Configuration sizes are already in dp, so the dp size here is exact and the pixel size
        // is derived from it, the reverse of the branch above.
        val windowSizeDpFallback = UnsupportedMessageInfoFactory.dpSize(
            displayMetrics.screenWidthDp.toFloat(),
            displayMetrics.screenHeightDp.toFloat()
        )
        val windowSizePxFallback = SizeConversions.toIntSize(
            density.toPxSize(windowSizeDpFallback)
        )
        return WindowSize(windowSizePxFallback, windowSizeDpFallback)
    }
}
