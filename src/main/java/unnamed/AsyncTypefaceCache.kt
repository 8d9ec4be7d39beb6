package unnamed

/**
 * Caches the results of asynchronous typeface loads, keyed by font.
 */
internal class AsyncTypefaceCache {

    /**
     * Non-null results only, in a cache created with a size of 16.
     */
    val result = SizedLruCache<Key, AsyncTypefaceResult>(16)
    /**
     * Null results. A key found here makes loadTypeface return null without calling the resolver
     * again.
     */
    val pendingLoads: PendingLoadMap<Key, AsyncTypefaceResult> = pendingLoadMapOf()

    val lock = LockObject()

    /**
     * Stores [result] for [font]. Null results go to [pendingLoads], all others to the
     * size-limited [result] cache.
     */
    internal fun storeResult(font: Font, loaderKey: TypefaceLoader, result: Any?) {
        // The loader contributes no part of the cache key.
        val key = Key(font, null)
        synchronized(lock) {
            if (result != null) {
                this.result.put(key, AsyncTypefaceResult(result))
            } else {
                pendingLoads[key] = AsyncTypefaceResult(null)
            }
        }
    }

    /**
     * Load the typeface, start a load through [resolveTypeface] if there is no cached result.
     */
    internal suspend fun loadTypeface(
        font: Font,
        loaderKey: TypefaceLoader,
        resolveTypeface: suspend () -> Any?
    ): Any? {
        val key = Key(font, null)
        // Return a cached result if one exists.
        synchronized(lock) {
            // The non-null cache is checked before the null entries.
            val currentResult = result[key] ?: pendingLoads[key]
            if (currentResult != null) {
                return currentResult.result
            }
        }

        // Runs outside the lock, so other lookups are not blocked. Two callers missing the same
        // key may both run the resolver, and the later store wins.
        val load = resolveTypeface.invoke()

        synchronized(lock) {
            if (load != null) {
                result.put(key, AsyncTypefaceResult(load))
            } else {
                pendingLoads[key] = AsyncTypefaceResult(null)
            }
        }

        return load
    }

    @JvmInline
    value class AsyncTypefaceResult internal constructor(internal val result: Any?)

    /**
     * loaderKey is always null here, so the same font from different loaders shares one entry.
     */
    data class Key(val font: Font, val loaderKey: Any?)
}
