/*
 * Reads the bytes of a slice of the given buffer into a sink, one capped chunk per call, and
 * reports -1 once the slice's position reaches its end.
 */
package unnamed

import java.nio.ByteBuffer

internal class ByteBufferSource(byteBuffer: ByteBuffer) : Source {
    val byteBuffer: ByteBuffer
    val size: Int

    init {
        this.byteBuffer = byteBuffer.slice()
        size = this.byteBuffer.capacity()
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        if (byteBuffer.position() == size) {
            return -1
        }
        // The chunk end is position plus byteCount, capped at size: position 40, byteCount 100 and
        // size 50 give limit 50.
        var s = (byteBuffer.position() + byteCount).toInt()
        if (s > size) {
            s = size
        }
        byteBuffer.limit(s)
        return sink.write(byteBuffer).toLong()
    }

    override fun timeout(): Timeout {
        return Timeout.NONE
    }

    override fun close() {
        // No-op.
    }
}
