/*
 * Holds a successful image load: the drawable, its request, the data source, optional memory and
 * disk cache keys, and two flags. Equality and hashing cover all seven properties, so two results
 * are equal only when every value matches.
 */
package unnamed

import android.graphics.drawable.Drawable

class SuccessImageResult2(
    val drawable: Drawable,
    override val request: ImageRequest,
    val dataSource: DataSource,
    val memoryCacheKey: MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : ScrollStateProvider() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Every property must be equal, and a null cache key matches only another null key.
        return other is SuccessImageResult2 &&
            drawable == other.drawable &&
            request == other.request &&
            dataSource == other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    override fun hashCode(): Int {
        // Folds the properties in declaration order with the multiplier 31, covering the same
        // properties equals compares, so equal results always get equal hashes.
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        // A missing key adds 0, so two results that both lack a key still hash alike.
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
