/*
 * Keeps bitmaps in an LRU cache whose size is counted in bytes, and passes the pool every bitmap
 * that is too large to cache. It also passes the pool each entry that the inner cache reports
 * through entryRemoved. trimToLevel shrinks the cache when the system is short of memory.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.graphics.Bitmap

class BitmapMemoryCache(size: Int, private val pool: BitmapPool) : BitmapCache {

    private val cache = EntryLruCache(size, this)

    override fun get(key: MemoryCache.Key) =
        cache[key]?.let { entry -> MemoryCache.Value(entry.bitmap, entry.extras) }

    override fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val byteSize = UiFactory.byteSizeOf(bitmap)
        // Only bitmaps no larger than the whole cache are kept. For example, with a 4 MB limit, a
        // 6 MB bitmap goes straight to the pool.
        if (byteSize <= cache.maxSize()) {
            cache.put(key, BitmapEntry(bitmap, extras, byteSize))
        } else {
            // Too large for this cache: drop any entry under the same key and hand the bitmap to the pool.
            cache.remove(key)

            pool.put(key, bitmap, extras, byteSize)
        }
    }

    override fun trimToLevel(level: Int) {
        when {
            // TRIM_MEMORY_BACKGROUND and higher empty the cache. RUNNING_LOW and RUNNING_CRITICAL
            // halve it, so 8 MB held is trimmed to 4 MB. Any other level leaves the cache as it
            // is.
            level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> cache.evictAll()

            level in ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW until
                ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> cache.trimToSize(cache.size() / 2)
        }
    }

    class BitmapEntry(val bitmap: Bitmap, val extras: Map<String, Any>, val byteSize: Int)

    private class EntryLruCache(
        size: Int,
        private val owner: BitmapMemoryCache
    ) : SizedLruCache<MemoryCache.Key, BitmapEntry>(size) {

        /**
         * Sizing entries by byteSize puts maxSize and size() in bytes.
         */
        override fun sizeOf(key: MemoryCache.Key, entry: BitmapEntry): Int = entry.byteSize

        /**
         * Whether the entry was evicted, replaced or removed, its old bitmap goes to the pool.
         */
        override fun entryRemoved(
            evicted: Boolean,
            key: MemoryCache.Key,
            oldValue: BitmapEntry,
            newValue: BitmapEntry?
        ) = owner.pool.put(key, oldValue.bitmap, oldValue.extras, oldValue.byteSize)
    }
}
