package unnamed

/**
 * [MemoryCache] made of two caches: lookups try the primary cache first and
 * fall back to the secondary one on a miss, while new entries are written to
 * the primary cache only.
 */
class TieredBitmapCache(
    private val primary: BitmapCache,
    private val secondary: SecondaryBitmapCache,
) : MemoryCache {

    /**
     * Trims both tiers with the same level.
     */
    override fun trim(level: Int) {
        primary.trimToLevel(level)
        secondary.trimToLevel(level)
    }

    /**
     * A primary hit hides any entry under the same key in secondary.
     */
    override fun get(key: MemoryCache.Key): MemoryCache.Value? =
        primary.get(key) ?: secondary.get(key)

    /**
     * Only primary is written. Key and value extras go through MapCopies.toImmutableMap before
     * storing.
     */
    override fun put(key: MemoryCache.Key, value: MemoryCache.Value) {
        primary.put(
            MemoryCache.Key(key.key, MapCopies.toImmutableMap(key.extras)),
            value.bitmap,
            MapCopies.toImmutableMap(value.extras),
        )
    }
}
