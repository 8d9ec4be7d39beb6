package unnamed

/**
 * Loads a [FetchResult] asynchronously.
 */
interface SuspendLoader {
    suspend fun fetchResult(): FetchResult

    /**
     * Creates a [SuspendLoader] for the given data and options.
     */
    interface Factory<T : Any> {
        /**
         * The loader is created per data value; the actual fetch happens in fetchResult.
         */
        fun createFor(data: T, options: ImageRequestOptions): SuspendLoader
    }
}
