// Stand-in for the image cropping library the crop photo screen uses (not served by the registry):
// the members the app calls. It shows the bitmap fitted in its box under a frame of the crop
// shape, centred and as large as the image allows, and crops that centred region.
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale

enum class CropShape { SQUARE, FREE }

enum class CropOverlayShape { SQUARE, CIRCLE }

class ImageCrop {
    var bitmap: Bitmap? by mutableStateOf(null)

    private var shape: CropShape = CropShape.SQUARE

    @Composable
    fun Content(
        modifier: Modifier,
        backgroundColor: Color,
        guideLineWidth: Float,
        edgeSize: Float,
        showGuideLines: Boolean,
        cropShape: CropShape,
        overlayShape: CropOverlayShape,
    ) {
        shape = cropShape
        val image = bitmap ?: return
        Box(modifier.background(backgroundColor)) {
            Image(image.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
            Canvas(Modifier.fillMaxSize()) {
                val scale = minOf(size.width / image.width, size.height / image.height)
                val region = cropRegion(image)
                val frame = Size(region.width() * scale, region.height() * scale)
                val topLeft = Offset((size.width - frame.width) / 2, (size.height - frame.height) / 2)
                val stroke = Stroke(width = maxOf(guideLineWidth, 2f))
                when (overlayShape) {
                    CropOverlayShape.SQUARE -> drawRect(Color.White, topLeft, frame, style = stroke)
                    CropOverlayShape.CIRCLE -> drawCircle(Color.White, frame.minDimension / 2, center, style = stroke)
                }
            }
        }
    }

    /** The framed region of the bitmap, or null when no bitmap is set. */
    fun getCroppedBitmap(): Bitmap? {
        val image = bitmap ?: return null
        val region = cropRegion(image)
        return Bitmap.createBitmap(image, region.left, region.top, region.width(), region.height())
    }

    private fun cropRegion(image: Bitmap): android.graphics.Rect {
        if (shape == CropShape.FREE) return android.graphics.Rect(0, 0, image.width, image.height)
        val side = minOf(image.width, image.height)
        val left = (image.width - side) / 2
        val top = (image.height - side) / 2
        return android.graphics.Rect(left, top, left + side, top + side)
    }
}
