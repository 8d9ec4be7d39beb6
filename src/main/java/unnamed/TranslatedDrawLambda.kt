/*
 * A draw callback that casts its argument to ContentDrawScope and draws the existing content
 * first. It then draws the bitmap held in graphicsLayer on top, moved to the top-left of bounds
 * and tinted by the optional colorFilter.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

class TranslatedDrawLambda(
    val bounds: Rect,
    val graphicsLayer: Ref.ObjectRef<ImageBitmap?>,
    val imageSize: IntSize,
    val colorFilter: ColorFilter?,
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val graphicsLayer = this.graphicsLayer
        val colorFilter = this.colorFilter
        // Fails if the argument is not a ContentDrawScope. The bitmap cast likewise fails while
        // the reference is still null.
        val CanvasDrawScopeDensity = obj as ContentDrawScope
        CanvasDrawScopeDensity.drawContent()
        // Draw the image at the top-left corner of the bounds
        CanvasDrawScopeDensity.translate(bounds.left, bounds.top) {
            drawImage(
                graphicsLayer.element as ImageBitmap,
                srcSize = imageSize,
                colorFilter = colorFilter,
            )
        }
    }
}
