/*
 * Declares a bitmap cache keyed by ImageMemoryCache.Key, supporting insertion with extras, lookup
 * and level-based trimming.
 */
package unnamed

import android.graphics.Bitmap

interface BitmapCache {
    fun put(
        key: ImageMemoryCache.Key,
        bitmap: Bitmap,
        extras: Map<String, Any>,
    )

    operator fun get(key: ImageMemoryCache.Key): ImageMemoryCache.Value?

    fun trimToLevel(level: Int)
}
