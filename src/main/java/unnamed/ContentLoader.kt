/*
 * Suspending content fetch, plus a factory that builds a loader from data, options and a
 * SyncManager.
 */
package unnamed

interface ContentLoader {
    suspend fun fetch(): LoadedContent

    fun interface LoaderFactory<T : Any> {
        fun create(
            data: T,
            options: ImageOptions,
            imageLoader: SyncManager,
        ): ContentLoader
    }
}
