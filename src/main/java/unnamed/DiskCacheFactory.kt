/*
 * Describes a disk cache that gives out editors and entry snapshots by key, plus a builder that
 * creates a FileDiskCache in a directory. The builder sizes the cache as a share of the
 * directory's volume and keeps that size between a floor and a ceiling. It falls back to the floor
 * when the volume can't be queried.
 */
package unnamed

import android.os.StatFs
import java.io.Closeable
import kotlinx.coroutines.CoroutineDispatcher

public interface DiskCacheFactory {

    public fun edit(key: String): FileDiskCache.Editor?

    public fun openSnapshot(key: String): FileDiskCache.EntrySnapshot?

    public val fileSystem: FileSystemType

    public class Builder {
        @JvmField
        public var directory: FileHandle? = null

        @JvmField
        public val fileSystem: SystemFileSystem = FileSystemType.defaultFileSystem

        @JvmField
        public val maxSizePercent: Double = 0.02

        @JvmField
        public val minimumMaxSizeBytes: Long = 10485760L

        @JvmField
        public val maximumMaxSizeBytes: Long = 262144000L

        @JvmField
        public val cleanupDispatcher: CoroutineDispatcher = CoroutineDispatcher.instance

        /**
         * Throws IllegalStateException unless directory has been set. For example, 0.02 of a 64
         * GiB volume is about 1.37 billion bytes, which is cut to the 262144000-byte ceiling. A
         * 256 MiB volume gives about 5.4 million bytes, which is raised to the 10485760-byte
         * floor.
         */
        public fun build(): FileDiskCache {
            val directory = this.directory
            if (directory != null) {
                val maxSizePercent = this.maxSizePercent
                val maxSize: Long
                if (maxSizePercent > 0.0) {
                    maxSize = try {
                        val file = directory.toFile()
                        // The directory is created so StatFs has a path to query, and the mkdir
                        // result is ignored. A failure here or in StatFs falls to the catch, which
                        // uses the floor.
                        file.mkdir()
                        val absolutePath = file.absolutePath
                        val fs = StatFs(absolutePath)
                        // A share of the volume's size, kept within the configured limits.
                        (maxSizePercent * fs.blockCountLong * fs.blockSizeLong).toLong()
                            .coerceIn(minimumMaxSizeBytes, maximumMaxSizeBytes)
                    } catch (e: Exception) {
                        minimumMaxSizeBytes
                    }
                } else {
                    // A share of zero or below gives a maximum size of zero, skipping the volume
                    // query altogether.
                    maxSize = 0L
                }
                return FileDiskCache(maxSize, cleanupDispatcher, fileSystem, directory)
            }
            error("directory == null")
        }
    }

    public interface Snapshot : Closeable {
        public val data: FileHandle

        public fun closeAndOpenEditor(): FileDiskCache.Editor

        public val metadata: FileHandle
    }
}
