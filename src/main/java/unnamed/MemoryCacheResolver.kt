/*
 * Decides whether an image memory cache entry can serve a request and builds the cache key a
 * request will use. computeCacheKey asks the loader's key providers for a key and may add the
 * requested size to the key's extras. readFromMemoryCache reads with such a key. It returns the
 * entry only if its bitmap config is valid and its size matches the request: either the exact size
 * string stored in the key, or a scale check against the target dimensions.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.math.abs
import kotlin.math.min

/**
 * Looks up memory cache entries and computes memory cache keys for requests.
 */
private class MemoryCacheResolver(
    private val imageLoader: SyncManager,
    imageRequestFactory: ImageRequestFactory,
) {
    fun readFromMemoryCache(
        request: LoadRequest,
        key: ImageMemoryCache.Key,
        size: TargetSize,
        scale: ScaleMode,
    ): ImageMemoryCache.Value? {
        val cachePolicy = request.memoryCachePolicy
        val precision = request.precision
        // Returns null when reads are disabled by the policy or when the loader has no memory
        // cache or no entry for the key.
        if (!cachePolicy.readEnabled) return null

        val cacheValue = imageLoader.memoryCache?.get(key) ?: return null
        val image = cacheValue.image

        // Check that the cached value's config is valid.
        val bitmapImage = image as? BitmapWrapper
        // Images that are not BitmapWrapper skip the config check; a bitmap with no config is
        // checked as ARGB_8888.
        val isConfigValid = bitmapImage == null ||
            ImageRequestFactory.isConfigValid(request, bitmapImage.bitmap.config ?: Bitmap.Config.ARGB_8888)
        if (!isConfigValid) return null

        // If the cached value has a size and that size does not match the request's size, do not return the cached value.
        val cachedSize = key.extras["coil#size"]
        // A size stored by computeCacheKey must equal the requested size's string exactly; no
        // scale tolerance is applied.
        if (cachedSize != null) {
            return cacheValue.takeIf { cachedSize == size.toString() }
        }

        // Sampled values, and exact requests with a bounded size, must match the target size.
        val isSampled = cacheValue.extras["coil#is_sampled"] as? Boolean ?: false
        // A stored value skips this check and is returned only when it is not sampled and either
        // the request size is ORIGINAL or precision is INEXACT.
        if (isSampled || size != TargetSize.ORIGINAL && precision != PrecisionMode.INEXACT) {
            val width = image.width
            val height = image.height
            val maxSize = if (image is BitmapWrapper) {
                request.getExtra(RequestKeys.maxBitmapSize)
            } else {
                TargetSize.ORIGINAL
            }
            // A dimension that is not in pixels counts as unbounded (Int.MAX_VALUE), and the
            // request is capped by the bitmap size limit.
            val requestWidth = (size.width as? SizeDimension.Pixels)?.px ?: Int.MAX_VALUE
            val targetWidth = min(requestWidth, (maxSize.width as? SizeDimension.Pixels)?.px ?: Int.MAX_VALUE)
            val requestHeight = (size.height as? SizeDimension.Pixels)?.px ?: Int.MAX_VALUE
            val targetHeight = min(requestHeight, (maxSize.height as? SizeDimension.Pixels)?.px ?: Int.MAX_VALUE)
            var multiplier = targetWidth.toDouble() / width
            val heightMultiplier = targetHeight.toDouble() / height
            // With any unbounded target dimension the fit rule is used; FIT keeps the smaller
            // multiplier, other modes keep the larger.
            val mode = if (targetWidth != Int.MAX_VALUE && targetHeight != Int.MAX_VALUE) scale else ScaleMode.FIT
            val diff: Int
            when (mode) {
                ScaleMode.FIT -> if (multiplier < heightMultiplier) {
                    diff = abs(targetWidth - width)
                } else {
                    diff = abs(targetHeight - height)
                    multiplier = heightMultiplier
                }
                else -> if (multiplier > heightMultiplier) {
                    diff = abs(targetWidth - width)
                } else {
                    diff = abs(targetHeight - height)
                    multiplier = heightMultiplier
                }
            }
            // Example: target 100x200, image 200x400, FIT gives multiplier 0.5 and diff 200;
            // INEXACT accepts because 0.5 <= 1, any other precision rejects because 0.5 != 1. A
            // diff of at most one pixel is always accepted.
            if (diff > 1) {
                if (precision == PrecisionMode.INEXACT) {
                    if (!(multiplier <= 1.0)) return null
                } else if (multiplier != 1.0) {
                    return null
                }
            }
        }

        return cacheValue
    }

    /**
     * Returns null when the cache is DISABLED or no provider yields a key.
     */
    fun computeCacheKey(
        request: LoadRequest,
        data: Any,
        options: ImageOptions,
        on: EmptyBase,
    ): ImageMemoryCache.Key? {
        val cachePolicy = request.memoryCachePolicy
        val extras = request.memoryCacheKeyExtras
        // Skip when the memory cache is disabled.
        if (cachePolicy == CacheMode.DISABLED) return null

        // Compute the key using the first matching key provider.
        val keyProviders = imageLoader.components.keyProviders
        var key: String? = null
        // Providers are tried in order; the first whose type matches the data and returns a
        // non-null key wins.
        for (index in 0 until keyProviders.size) {
            val (provider, type) = keyProviders[index]
            if (type.isInstance(data)) {
                key = provider.key(data, options)
                if (key != null) break
            }
        }
        if (key == null) return null

        // Combine any required parameters into the key.
        if (request.getExtra(RequestKeys.sizeDependentEntries).isNotEmpty()) {
            val map = extras.toMutableMap()
            map["coil#size"] = options.size.toString()
            return ImageMemoryCache.Key(key, map)
        }
        return ImageMemoryCache.Key(key, extras)
    }
}
