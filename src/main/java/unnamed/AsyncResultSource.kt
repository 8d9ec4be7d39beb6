/*
 * Suspending loader of an optional DrawableWithFlag, which Factory builds from a key and options.
 */
package unnamed

interface AsyncResultSource {
    suspend fun load(): DrawableWithFlag?

    interface Factory {
        fun create(getCacheKey: CacheKey, options: ImageRequestOptions): AsyncResultSource
    }
}
