/*
 * Serves a file-system file as a response body that has no content type. source() opens one
 * buffered source on first use and then reuses it. close() marks the body closed, then closes that
 * source and the optional closeable. After that, source() and openFileHandle() throw
 * IllegalStateException.
 */
package unnamed

import java.io.Closeable

class FileSource(
    val file: FileHandle,
    val fileSystem: FileSystem,
    val path: String,
    val closeable: Closeable?
) : ResponseBody() {
    var closed: Boolean = false
    var bufferedSource: RealBufferedSource? = null

    override fun fileHandle(): FileHandle {
        return openFileHandle()
    }

    override fun contentType(): MediaType? {
        return null
    }

    @Synchronized
    override fun source(): BufferedSource {
        check(!closed) { "closed" }
        bufferedSource?.let { return it }
        return fileSystem.source(file).buffer().also { bufferedSource = it }
    }

    @Synchronized
    override fun close() {
        closed = true
        bufferedSource?.closeQuietly()
        closeable?.closeQuietly()
    }

    @Synchronized
    override fun openFileHandle(): FileHandle {
        check(!closed) { "closed" }
        return file
    }
}
