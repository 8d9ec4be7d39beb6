/*
 * Wraps one file path as ImageRequestData and opens a buffered Okio source only when source() is
 * first called. A single lock guards the closed flag and the cached source. After close(),
 * filePath() and source() throw IllegalStateException.
 */
package unnamed

import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * Image data read from a file of [fileSystem]; the source is opened lazily.
 */
class FileSourceHandle(
    val path: Path,
    override val fileSystem: FileSystem,
    val name: String,
    private val closeable: AutoCloseable?,
) : ImageRequestData {

    private val lock = Any()
    private var closed = false

    override val metadata: ImageMetadata? = null

    override fun filePath(): Path? {
        return synchronized(lock) {
            check(!closed) { "closed" }
            return path
        }
    }

    /**
     * Every source() call after the first returns this same instance, so reads continue where
     * earlier readers stopped.
     */
    private var bufferedSource: BufferedSource? = null

    override fun close() {
        synchronized(lock) {
            closed = true
            // Checked exceptions from closing are swallowed; runtime exceptions reach the caller.
            try {
                bufferedSource?.close()
            } catch(e: RuntimeException) {
                throw e
            } catch(_: Exception) {
                // Ignore
            }

            try {
                closeable?.close()
            } catch(e: RuntimeException) {
                throw e
            } catch(_: Exception) {
                // Ignore
            }
        }
    }

    override fun source(): BufferedSource {
        return synchronized(lock) {
            check(!closed) { "closed" }
            bufferedSource ?: fileSystem.source(path).buffer().also { bufferedSource = it }
        }
    }
}
