/*
 * Serves a ByteBuffer that is already in memory as loader content. fetch wraps it as a buffered
 * source using the options' file system and reports it with memory origin and a null second field.
 */
package unnamed

import java.nio.ByteBuffer

/**
 * A [ContentLoader] that fetches [ByteBuffer] data.
 */
class ByteBufferFetcher(
  val buffer: ByteBuffer,
  val config: ImageOptions,
) : ContentLoader {

  override suspend fun fetch(): FetchResult {
    val source = BufferedSource(
      BufferedByteSource(ByteBufferSource(buffer)),
      config.fileSystem,
      ByteBufferPayload(buffer),
    )
    return SourceFetchResult(source, null, DataOrigin.MEMORY)
  }

  /**
   * The factory ignores imageLoader and builds a new fetcher around each buffer it is given.
   */
  class ByteBufferFetcherFactory : ContentLoader.LoaderFactory<ByteBuffer> {

    override fun create(
      data: ByteBuffer,
      options: ImageOptions,
      imageLoader: SyncManager,
    ): ContentLoader {
      return ByteBufferFetcher(data, options)
    }
  }
}
