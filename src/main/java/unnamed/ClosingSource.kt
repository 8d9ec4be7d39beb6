/*
 * Loads a value by reading a file through a Processor, always closing the buffered source, and
 * returns Processor.onMissing when the file does not exist. load delegates to closeAfterUse. close
 * only sets a flag, which is checked once on entry, so a read already under way still finishes.
 */
package unnamed

import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class ClosingSource<T>(
    val source: FileSystem,
    val location: FilePath,
    val processor: Processor<T>
) : AsyncLoader<T> {
    val closed = AtomicBoolean()

    suspend fun closeAfterUse(): T {
        // Once close has run, every later load fails with IllegalStateException before the file
        // system is touched.
        if (closed.get()) {
            error("This scope has already been closed.")
        }
        try {
            val bufferedSource = SourceBuffers.buffer(source.source(location))
            var result: T? = null
            var thrown: Throwable? = null
            try {
                result = processor.process(bufferedSource)
            } catch (throwable: Throwable) {
                thrown = throwable
            }
            // A failure from processing wins and a failure from closing is attached to it as
            // suppressed; a closing failure is thrown alone only if processing succeeded.
            try {
                bufferedSource.close()
            } catch (suppressed: Throwable) {
                if (thrown == null) {
                    thrown = suppressed
                } else {
                    thrown.addSuppressed(suppressed)
                }
            }
            if (thrown != null) {
                throw thrown
            }
            return result!!
        } catch (missing: FileNotFoundException) {
            // A missing file falls through to the existence check below.
        }
        // Reached when opening, processing or closing raised FileNotFoundException; the file is
        // then checked and, if it exists, opened and processed a second time.
        if (!source.exists(location)) {
            return processor.onMissing()
        }
        val bufferedSource = SourceBuffers.buffer(source.source(location))
        var result: T? = null
        var thrown: Throwable? = null
        try {
            result = processor.process(bufferedSource)
        } catch (throwable: Throwable) {
            thrown = throwable
        }
        try {
            bufferedSource.close()
        } catch (suppressed: Throwable) {
            if (thrown == null) {
                thrown = suppressed
            } else {
                thrown.addSuppressed(suppressed)
            }
        }
        if (thrown != null) {
            throw thrown
        }
        return result!!
    }

    final override suspend fun load(): T {
        return closeAfterUse()
    }

    final override fun close() {
        closed.set(true)
    }
}
