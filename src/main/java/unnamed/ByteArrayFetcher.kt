/*
 * Serves a byte array as image content: fetch writes the bytes into a DataBuffer, wraps it with
 * the options' file system in a buffered source and reports memory origin, and Factory ignores its
 * loader argument.
 */
package unnamed

class ByteArrayFetcher(
    private val data: ByteArray,
    private val options: ImageOptions,
) : ContentLoader {
    override suspend fun fetch(): FetchResult {
        val source = BufferedImageSource(
            DataBuffer().apply { write(data) },
            options.fileSystem,
            null,
        )

        return SourceLoadResult(
            source,
            null,
            DataOrigin.MEMORY,
        )
    }

    class Factory : ContentLoader.LoaderFactory<ByteArray> {
        override fun create(data: ByteArray, options: ImageOptions, imageLoader: SyncManager): ContentLoader {
            return ByteArrayFetcher(data, options)
        }
    }
}
