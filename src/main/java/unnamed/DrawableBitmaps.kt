/*
 * Renders a drawable into a bitmap sized by the given scale type and precision. A BitmapDrawable's
 * own bitmap is returned directly when its config already matches and either reuse is allowed or
 * no scaling is needed. Otherwise the drawable is mutated, drawn into a new bitmap at the scaled
 * size, and then its original bounds are restored.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

object DrawableBitmaps {

    fun toBitmap(
        drawable: Drawable,
        config: Bitmap.Config?,
        scaleType: ScaleType,
        precision: Precision,
        reusable: Boolean
    ): Bitmap {
        // Attempt to re-use the drawable's bitmap if possible.
        if (drawable is BitmapDrawable) {
            // Hardware configs cannot be drawn into, so a null or hardware config falls back to
            // ARGB_8888.
            val safeConfig =
                config?.takeIf { !it.isHardware } ?: Bitmap.Config.ARGB_8888
            val bitmap = drawable.bitmap
            // A config mismatch skips reuse, so the drawable is redrawn into a new bitmap with the
            // requested config.
            if (bitmap.config == safeConfig) {
                if (reusable) return bitmap

                // The scaled size is packed as width in the high and height in the low 32 bits.
                val dstSize = ImageScaleUtils.computeScaledSize(
                    bitmap.width,
                    bitmap.height,
                    scaleType,
                    precision,
                    ScaleType.DEFAULT
                )
                val scale = ImageScaleUtils.computeScaleFactor(
                    bitmap.width,
                    bitmap.height,
                    (dstSize shr 32).toInt(),
                    (dstSize and 0xFFFFFFFFL).toInt(),
                    precision
                )
                // When not reusable, the original bitmap is still returned if the computed scale
                // is exactly 1.0.
                if (scale == 1.0) return bitmap
            }
        }

        // Create a new bitmap and draw the drawable into it.
        val mutableDrawable = drawable.mutate()

        // A drawable with no intrinsic size, where width or height is zero or less, is treated as
        // 512 pixels on that side.
        val srcWidth = mutableDrawable.width.takeIf { it > 0 } ?: 512
        val srcHeight = mutableDrawable.height.takeIf { it > 0 } ?: 512
        val dstSize = ImageScaleUtils.computeScaledSize(
            srcWidth,
            srcHeight,
            scaleType,
            precision,
            ScaleType.DEFAULT
        )
        val scale = ImageScaleUtils.computeScaleFactor(
            srcWidth,
            srcHeight,
            (dstSize shr 32).toInt(),
            (dstSize and 0xFFFFFFFFL).toInt(),
            precision
        )
        // For example, a 200 by 100 source at scale 1.5 gives a 300 by 150 bitmap.
        val width = (srcWidth * scale).roundToInt()
        val height = (scale * srcHeight).roundToInt()

        val outConfig =
            if (config == null || config.isHardware) Bitmap.Config.ARGB_8888 else config
        val outBitmap = Bitmap.createBitmap(width, height, outConfig)
        // The bounds are saved first because setBounds below changes the mutated drawable's own
        // bounds.
        val bounds = mutableDrawable.bounds
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        mutableDrawable.setBounds(0, 0, width, height)
        mutableDrawable.draw(Canvas(outBitmap))
        // Putting the old bounds back leaves the drawable laid out as it was before.
        mutableDrawable.setBounds(left, top, right, bottom)

        return outBitmap
    }
}
