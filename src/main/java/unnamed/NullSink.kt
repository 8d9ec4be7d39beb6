/*
 * An okio Sink that discards everything written to it. write skips the given byte count from the
 * source buffer, close and flush do nothing, and timeout returns Timeout.NONE.
 */
package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout

internal class NullSink : Sink {

    override fun close() = Unit

    override fun flush() = Unit

    override fun timeout(): Timeout = Timeout.NONE

    override fun write(source: Buffer, byteCount: Long) {
        source.skip(byteCount)
    }
}
