/*
 * Turns an image result's drawable into a bitmap, applies each transformation to it in list order,
 * and wraps the final bitmap in a new result. A bitmap drawable's own bitmap is reused when its
 * config, with null read as ARGB_8888, is in SUPPORTED_CONFIGS. Otherwise the drawable is rendered
 * using the options. The sampling flag, data source and disk cache key carry over unchanged.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal class BitmapTransformer(
    private val result: ImageEngine.Result,
    private val options: ImageOptions,
    private val transformations: List<Transformation>,
    private val request: ImageRequest,
) {
    suspend fun transform(scope: CoroutineScope): ImageEngine.Result {
        var bitmap = result.drawable.let { drawable ->
            // See if we can use the drawable directly.
            if (drawable is BitmapDrawable) {
                drawable.bitmap.takeIf { (it.config ?: Bitmap.Config.ARGB_8888) in SUPPORTED_CONFIGS }
                    ?: convertDrawable(drawable)
            } else {
                convertDrawable(drawable)
            }
        }

        transformations.forEach { transformation ->
            bitmap = transformation.transform(bitmap, options.size)
            // Checked after every step, so a cancelled scope stops the chain between
            // transformations.
            scope.ensureActive()
        }

        return ImageEngine.Result(
            BitmapDrawable(request.context.resources, bitmap),
            result.isSampled,
            result.dataSource,
            result.diskCacheKey,
        )
    }

    private fun convertDrawable(drawable: Drawable): Bitmap {
        return DrawableUtils.convertToBitmap(
            drawable,
            options.config,
            options.size,
            options.scale,
            options.allowInexactSize,
        )
    }
}
