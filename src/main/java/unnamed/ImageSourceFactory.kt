package unnamed

import android.graphics.ImageDecoder
import android.os.Build
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants

/** Factory for creating ImageDecoder.Source instances from ImageRequestData. Supports files, assets,
 * asset file descriptors, resources, and buffer sources. */
object ImageSourceFactory {

  /** Creates an ImageDecoder.Source from the given request and options.
   * @param parsedData The parsed image request data containing file handles or metadata
   * @param options Image loading options containing the context
   * @return ImageDecoder.Source for decoding, or null if source cannot be created */
  @JvmStatic
  fun createImageSource(
    parsedData: ImageRequestData,
    options: ImageOptions,
  ): ImageDecoder.Source? {
    // A local file handle takes precedence over any metadata-based source.
    val localSource = parsedData.getLocalSource()
    if (localSource != null) {
      return localSource
    }

    val metadataSource = parsedData.getMetadataSource(options)
    if (metadataSource != null) {
      return metadataSource
    }

    return null
  }

  private fun ImageRequestData.getLocalSource(): ImageDecoder.Source? {
    val fileSystem = this.fileSystem
    if (fileSystem === FileSystemType.LOCAL) {
      val fileHandle = this.fileHandle
      if (fileHandle != null) {
        return ImageDecoder.createSource(fileHandle.toFile())
      }
    }
    return null
  }

  private fun ImageRequestData.getMetadataSource(options: ImageOptions): ImageDecoder.Source? {
    val tryWithCleanup: ImageDecoder.Source? =
      try {
        val metadata = this.metadata
        when {
          metadata is AssetMetadata -> ImageDecoder.createSource(options.context.assets, metadata.path)
          // The descriptor-stream branch is only taken on API 29 (Q) or later; on older releases a
          // holder falls through to the later branches.
          metadata is AssetFileDescriptorHolder && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            // Rewind the descriptor to the asset's start before decoding.
            Os.lseek(
              metadata.assetFileDescriptor.fileDescriptor,
              metadata.assetFileDescriptor.startOffset,
              OsConstants.SEEK_SET,
            )
            ImageDecoder.createSource(
              FileDescriptorStream(metadata.assetFileDescriptor)
            )
          }

          // Resources are only decoded from the app's own package; metadata naming another package
          // yields null.
          metadata is ResourceMetadata && metadata.packageName == options.context.packageName ->
            ImageDecoder.createSource(options.context.resources, metadata.resId)

          metadata is ByteBufferPayload -> ImageDecoder.createSource(metadata.buffer)

          else -> null
        }

      } catch (e: ErrnoException) {
        // A failed lseek yields null, the same result as an unsupported metadata type.
        null
      }

    return tryWithCleanup
  }
}
