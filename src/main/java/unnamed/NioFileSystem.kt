/*
 * Implements file metadata lookup and atomic moves on top of java.nio.file, turning FileHandle
 * paths into NIO Paths and NIO exceptions into the platform's own error types.
 */
package unnamed

import java.io.FileNotFoundException
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.NoSuchFileException
import java.nio.file.Paths
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime

class NioFileSystem : PlatformFileSystem() {
  override fun metadataOrNull(path: FileHandle): PathMetadata? {
    val nioPath = Paths.get(path.path.asString())
    // Attributes are read with the link options from LinkOptions.forAttributes(); any
    // FileSystemException, including a missing file, yields null rather than an error.
    val attributes = try {
      Files.readAttributes(nioPath, BasicFileAttributes::class.java, *LinkOptions.forAttributes())
    } catch (e: FileSystemException) {
      return null
    }
    val symLinkTarget = if (attributes.isSymbolicLink) {
      Files.readSymbolicLink(nioPath)
    } else {
      null
    }
    val isRegularFile = attributes.isRegularFile
    val isDirectory = attributes.isDirectory
    // The link target text is passed with normalized = false, so it is not normalized on the way
    // in.
    val symlinkPath = symLinkTarget?.let {
      FileHandle.fromString(it.toString(), normalized = false)
    }
    val size = attributes.size()
    // A timestamp of 0 becomes null, so callers cannot tell an epoch-zero time from a missing one.
    val createdAtMillis = attributes.creationTime()?.toEpochMillisOrNull()
    val lastModifiedAtMillis = attributes.lastModifiedTime()?.toEpochMillisOrNull()
    val lastAccessedAtMillis = attributes.lastAccessTime()?.toEpochMillisOrNull()

    return PathMetadata(
      isRegularFile = isRegularFile,
      isDirectory = isDirectory,
      symlinkPath = symlinkPath,
      size = size,
      createdAtMillis = createdAtMillis,
      lastModifiedAtMillis = lastModifiedAtMillis,
      lastAccessedAtMillis = lastAccessedAtMillis
    )
  }

  override fun atomicMove(source: FileHandle, target: FileHandle) {
    try {
      val sourcePath = Paths.get(source.path.asString())
      val targetPath = Paths.get(target.path.asString())
      // REPLACE_EXISTING lets an existing target be overwritten; ATOMIC_MOVE requests the move as
      // a single file-system operation.
      Files.move(
        sourcePath,
        targetPath,
        StandardCopyOption.ATOMIC_MOVE,
        StandardCopyOption.REPLACE_EXISTING
      )
    } catch (e: NoSuchFileException) {
      // A missing source surfaces as java.io's FileNotFoundException, keeping the NIO message.
      throw FileNotFoundException(e.message)
    } catch (e: UnsupportedOperationException) {
      IoFailures.raise("atomic move not supported")
    }
  }

  override fun toString() = "NioSystemFileSystem"

  companion object {
    /**
     * Converts this [FileTime] to epoch milliseconds, returning null if the value is 0.
     */
    fun FileTime.toEpochMillisOrNull(): Long? = toMillis().takeIf {
      it != 0L
    }
  }
}
