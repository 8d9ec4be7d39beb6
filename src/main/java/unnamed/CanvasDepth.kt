package unnamed

import android.graphics.Canvas

/**
 * Turns depth (Z) ordering on or off for a canvas.
 */
object CanvasDepth {
    /**
     * Callable from Java as a static method; enableZ and disableZ need API level 29.
     */
    @JvmStatic
    fun setDepthEnabled(canvas: Canvas, enabled: Boolean) {
        if (enabled) {
            canvas.enableZ()
        } else {
            canvas.disableZ()
        }
    }
}
