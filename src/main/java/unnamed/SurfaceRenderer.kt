/*
 * Renders a RenderLayer straight into an Android Surface. It locks a hardware canvas, clears it,
 * and points the draw scope's shared params at a drawer over that canvas, using the given density
 * and the canvas size. After paintLayer runs, the params get their previous values back, and the
 * finally block unlocks and posts the canvas even when drawing throws.
 */
package unnamed

import android.graphics.PorterDuff
import android.view.Surface

object SurfaceRenderer {

    @JvmStatic
    fun drawToSurface(surface: Surface, renderLayer: RenderLayer,density: Density, drawScope: CanvasDrawScope) {
        val canvas = surface.lockHardwareCanvas()
        try {
            // Drawing color 0 in CLEAR mode leaves every pixel transparent before the layer is
            // painted.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR)

            val params = drawScope.params
            val layoutDirection = params.layoutDirection

            val androidCanvasDrawer = AndroidCanvasDrawer()
            androidCanvasDrawer.canvas = canvas

            // width and height as raw float bits, width in the high 32 bits
            val size = (canvas.width.toFloat().toRawBits().toLong() shl 32) or
                    (canvas.height.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

            // These saved values are written back after painting, so other users of the same draw
            // scope find its params unchanged; the layout direction is set back to the value it
            // already had.
            val previousDensity = params.density
            val previousLayoutDirection = params.layoutDirection
            val previousCanvas = params.canvas
            val previousSize = params.size
            params.apply {
                this.density = density
                this.layoutDirection = layoutDirection
                this.canvas = androidCanvasDrawer
                this.size = size
            }

            // Draw the layer into the surface canvas, then restore the previous parameters
            androidCanvasDrawer.begin()
            paintLayer(drawScope, renderLayer)
            androidCanvasDrawer.end()
            params.apply {
                this.density = previousDensity
                this.layoutDirection = previousLayoutDirection
                this.canvas = previousCanvas
                this.size = previousSize
            }
        } finally {
            surface.unlockCanvasAndPost(canvas)
        }
    }

}
