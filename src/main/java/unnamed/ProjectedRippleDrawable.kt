/*
 * RippleDrawable with a black color, no content, and a white mask only when bounded. isProjected
 * is true only while getDirtyBounds runs on an unbounded instance, so the superclass sees it as
 * projected just for that call.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable

class ProjectedRippleDrawable(private val bounded: Boolean) :
    RippleDrawable(
        ColorStateList.valueOf(Color.BLACK),
        /* content = */ null,
        /* mask = */ if (bounded) {
            ColorDrawable(Color.WHITE)
        } else {
            null
        },
    ) {
    var rippleColor: RippleColor? = null

    private var drawingProjected = false

    override fun getDirtyBounds(): Rect {
        // Unbounded ripples report themselves as projected while the dirty bounds are computed
        if (!bounded) {
            drawingProjected = true
        }
        val result = super.getDirtyBounds()
        // The flag is reset even for bounded instances, so isProjected is false outside that call.
        drawingProjected = false
        return result
    }

    override fun isProjected(): Boolean = drawingProjected
}
