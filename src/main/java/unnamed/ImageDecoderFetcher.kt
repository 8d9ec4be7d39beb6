/*
 * Decodes a bitmap with the platform ImageDecoder, setting size and decode options from
 * ImageOptions inside the header callback. The factory creates a fetcher only for ARGB_8888 or
 * HARDWARE configs and only when an image source can be built. load holds the shared lease for the
 * whole decode and releases it in finally. The underlying source is closed through use. The result
 * notes whether the image was downscaled.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import kotlin.math.roundToInt

internal class ImageDecoderFetcher(
    private val source: ImageDecoder.Source,
    private val closeable: AutoCloseable,
    private val options: ImageOptions,
    private val lease: SuspendableResource,
) : LoaderSource {

    override suspend fun load(): DecodeResult {
        // acquire runs before the try, so if it throws, release is not called for a lease that was
        // never taken.
        lease.acquire()
        try {
            // use closes the source after decoding, even when decodeBitmap throws.
            return closeable.use {
                var isSampled = false
                val bitmap = ImageDecoder.decodeBitmap(source) { decoder, info, _ ->
                    // Calculate the target size.
                    val originalWidth = info.size.width
                    val originalHeight = info.size.height
                    val dstSize = ImageScaleUtils.computeDstSize(
                        originalWidth,
                        originalHeight,
                        options.size,
                        options.scale,
                        options.getExtra(maxBitmapSizeKey)
                    )
                    // Width is packed in the high 32 bits, height in the low 32 bits.
                    val dstWidth = (dstSize shr 32).toInt()
                    // For example, a packed value of (200L shl 32) or 100 gives a width of 200 and
                    // a height of 100.
                    val dstHeight = (dstSize and 0xffffffffL).toInt()
                    // Resizing is skipped when the reported size is zero or negative, or when it
                    // already matches the target.
                    if (originalWidth > 0 && originalHeight > 0 &&
                        (originalWidth != dstWidth || originalHeight != dstHeight)
                    ) {
                        // Calculate the scale factor.
                        val scale = ImageScaleUtils.computeScaleFactor(
                            srcWidth = originalWidth,
                            srcHeight = originalHeight,
                            dstWidth = dstWidth,
                            dstHeight = dstHeight,
                            scale = options.scale
                        )
                        // Only set the target size when downscaling or when exact precision is requested.
                        if (scale < 1 || options.precision == PrecisionMode.EXACT) {
                            // isSampled is true only for a real downscale; an EXACT upscale sets a
                            // target size but stays unsampled. Example: 4000x3000 at scale 0.25
                            // gives a target of 1000x750 and isSampled true.
                            isSampled = scale < 1
                            decoder.setTargetSize(
                                (scale * originalWidth).roundToInt(),
                                (scale * originalHeight).roundToInt()
                            )
                        }
                    }
                    decoder.setOnPartialImageListener(PartialImageListener())
                    // The allocator follows the requested config, so a HARDWARE config decodes
                    // straight into a hardware bitmap.
                    decoder.allocator = when (options.getBitmapConfig().isHardware()) {
                        true -> ImageDecoder.ALLOCATOR_HARDWARE
                        false -> ImageDecoder.ALLOCATOR_SOFTWARE
                    }
                    decoder.memorySizePolicy = when (options.getExtra(lowRamModeKey)) {
                        true -> ImageDecoder.MEMORY_POLICY_LOW_RAM
                        false -> ImageDecoder.MEMORY_POLICY_DEFAULT
                    }
                    options.getExtra(colorSpaceKey)?.let { decoder.targetColorSpace = it }
                    // Unpremultiplied output is required exactly when the premultipliedAlpha extra
                    // is false.
                    decoder.isUnpremultipliedRequired = !options.getExtra(premultipliedAlphaKey)
                }
                DecodeResult(BitmapWrapper(bitmap), isSampled)
            }
        } finally {
            lease.release()
        }
    }

    class ImageDecoderFactory(
        private val lease: SuspendableResource,
    ) : LoaderSource.Factory {

        override fun create(
            result: SourceFetchResult,
            options: ImageOptions,
        ): LoaderSource? {
            // Only decode when the requested config is ARGB_8888 or HARDWARE.
            val config = options.getBitmapConfig()
            // Any other config returns null and no fetcher is created.
            if (config != Bitmap.Config.ARGB_8888 && config != Bitmap.Config.HARDWARE) {
                return null
            }
            val source = ImageSourceFactory.createImageSource(result.source, options) ?: return null
            // result.source acts as the closeable, so load closes it after decoding.
            return ImageDecoderFetcher(source, result.source, options, lease)
        }
    }
}
