/*
 * Process-wide singleton holding one shared typeface request cache and one async typeface cache.
 */
package unnamed

public object SharedInstances {
    public val typefaceRequestCache: TypefaceRequestCache = TypefaceRequestCache()
    public val asyncTypefaceCache: AsyncTypefaceCache = AsyncTypefaceCache()
}
