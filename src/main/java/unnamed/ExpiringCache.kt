/*
 * Holds decoded images in a weight-bounded cache and passes anything that leaves it on to
 * delegate. Eviction, replacement and remove all end in onEntryRemoved, which writes the old entry
 * into delegate. put keeps the running weight itself: it adds the new entry's weight, subtracts
 * the weight of any entry it replaced, then trims.
 */
package unnamed

class ExpiringCache(override val capacity: Long, private val delegate: CacheDelegate) : BoundedImageCache {

    private val cache: Cache<ImageMemoryCache.CacheKey, CachedEntry> =
        object : Cache<ImageMemoryCache.CacheKey, CachedEntry>(capacity) {
            override fun onEntryRemoved(key: ImageMemoryCache.CacheKey, oldValue: CachedEntry, newValue: CachedEntry?) {
                delegate.put(key, oldValue.payload, oldValue.headers, oldValue.expiry)
            }
        }

    override val weight: Long
        get() = cache.weight()

    override fun get(key: ImageMemoryCache.CacheKey): ImageMemoryCache.CachedValue? {
        val value = cache.entries[key] ?: return null

        return ImageMemoryCache.CachedValue(value.payload, value.headers)
    }

    override fun resize(newMaxWeight: Long) {
        cache.maxWeight = newMaxWeight
        cache.trimTo(newMaxWeight)
    }

    override fun clear() {
        // Asks trimTo for a bound of -1, which is below zero weight.
        cache.trimTo(-1L)
    }

    override fun put(key: ImageMemoryCache.CacheKey, value: DecodedImage, headers: Map<String, Any?>, expiry: Long) {
        val maxWeight = cache.maxWeight
        val cacheMap = cache.entries

        // An entry is stored here only when its expiry value is at most maxWeight. Otherwise any
        // entry already under key is dropped and handed to delegate, and the new value goes
        // straight to delegate.
        if (expiry <= maxWeight) {
            val payload = CachedEntry(value, headers, expiry)
            val oldPayload = cacheMap.put(key, payload)
            // The new weight is added before the old entry's weight is subtracted, and trimTo runs
            // last so the new entry counts toward eviction.
            cache.currentWeight = cache.weight() + cache.weightOf(key, payload)

            if (oldPayload != null) {
                cache.currentWeight = cache.weight() - cache.weightOf(key, oldPayload)
                cache.onEntryRemoved(key, oldPayload, payload)
            }

            cache.trimTo(cache.maxWeight)
        } else {
            val oldValue = cacheMap.remove(key)

            if (oldValue != null) {
                cache.currentWeight = cache.weight() - cache.weightOf(key, oldValue)
                cache.onEntryRemoved(key, oldValue, null)
            }

            delegate.put(key, value, headers, expiry)
        }
    }

    override fun remove(key: ImageMemoryCache.CacheKey): Boolean {
        val oldValue = cache.entries.remove(key)

        if (oldValue != null) {
            cache.currentWeight = cache.weight() - cache.weightOf(key, oldValue)
            cache.onEntryRemoved(key, oldValue, null)
        }

        // This is true only when key was present; the removed entry still reaches delegate through
        // onEntryRemoved.
        return oldValue != null
    }

    override fun trim(maxWeight: Long) {
        cache.trimTo(maxWeight)
    }

    class CachedEntry(val payload: DecodedImage, val headers: Map<String, Any?>, val expiry: Long)
}
