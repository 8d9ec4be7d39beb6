package unnamed

interface Fetcher {

    /**
     * Suspends, and may return null, as the Any? return type allows.
     */
    suspend fun fetch(context: FetchContext): Any?

    /** Gives access to the [ImageRequest] being handled. */
    interface HasRequest {
        val request: ImageRequest
    }
}
