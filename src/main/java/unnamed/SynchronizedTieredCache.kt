/*
 * Reads fall through from the memory cache to the delegate cache. Size, trim and max-size
 * operations touch only the memory cache, while clear empties both.
 */
package unnamed

/** Looks up the memory cache first and then the delegate cache, both behind one lock. */
class SynchronizedTieredCache(
  val memoryCache: BoundedMemoryCache,
  val diskCache: CacheDelegate,
) : ImageMemoryCache {
  // Guards every access to both caches.
  val lock = Any()

  override fun size(): Long {
    synchronized(lock) {
      return memoryCache.size()
    }
  }

  override fun get(key: ImageMemoryCache.Key): ImageMemoryCache.Value? {
    synchronized(lock) {
      // A hit in the delegate is returned but not copied into the memory cache.
      var value = memoryCache.get(key)
      if (value == null) {
        value = diskCache.get(key)
      }
      // A value whose image is not shareable is removed from both caches but still returned. The
      // next lookup therefore misses. The nested lock is the same monitor, so it re-enters without
      // blocking.
      if (value != null && !value.image.isShareable()) {
        synchronized(lock) {
          memoryCache.remove(key)
          diskCache.remove(key)
        }
      }
      return value
    }
  }

  override fun trimToSize(size: Long) {
    synchronized(lock) {
      memoryCache.trimToSize(size)
    }
  }

  override fun clear() {
    synchronized(lock) {
      memoryCache.clear()
      diskCache.clear()
    }
  }

  override fun maxSize(): Long {
    synchronized(lock) {
      return memoryCache.maxSize()
    }
  }

  override fun updateMaxSize(size: Long) {
    synchronized(lock) {
      memoryCache.updateMaxSize(size)
    }
  }

  override fun set(key: ImageMemoryCache.Key, value: ImageMemoryCache.Value) {
    synchronized(lock) {
      val bitmapSize = value.image.size()
      // A negative size throws IllegalStateException before anything is stored.
      check(bitmapSize >= 0) { "Image size must be non-negative: $bitmapSize" }
      // Writes go only to the memory cache, never to the delegate.
      memoryCache.set(
        key,
        value.image,
        value.extras,
        bitmapSize,
      )
    }
  }
}
