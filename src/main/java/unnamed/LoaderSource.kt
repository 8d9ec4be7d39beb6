/*
 * Single-method suspending loader that produces a DecodeResult, paired with a factory that may
 * return null for given data and options.
 */
package unnamed

public fun interface LoaderSource {
    public suspend fun load(): DecodeResult

    public fun interface Factory {
        public fun create(
            data: SourceFetchResult,
            options: ImageOptions,
        ): LoaderSource?
    }
}
