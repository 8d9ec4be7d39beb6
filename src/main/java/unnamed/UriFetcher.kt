/*
 * Fetcher that resolves a FilePath by building a source buffer from the value of its path.
 */
package unnamed

internal class FilePathUriFetcher : UriFetcher<FilePath, FetchedUri> {
    override fun fetch(data: FilePath, options: ImageOptions): FetchedUri {
        return SourceBuffers.from(data.path.value())
    }
}
