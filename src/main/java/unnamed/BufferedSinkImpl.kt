/*
 * Puts an in-memory Buffer in front of a Sink. Each write method checks the closed flag, appends
 * to the buffer, then calls emitReady, which passes only the byte count the buffer reports as
 * ready down to the sink. emitAll pushes everything buffered, flush does the same and then flushes
 * the sink, and close drains the buffer before closing the sink.
 */
package unnamed

import java.nio.ByteBuffer

class BufferedSinkImpl(
    @JvmField val sink: Sink,
) : BufferedSink {

    /**
     * Set only by close. Guarded methods check it first and call error, which throws
     * IllegalStateException, once it is true.
     */
    @JvmField
    var closed = false

    /**
     * Holds bytes accepted from callers but not yet handed to sink; buffer() returns this same
     * object.
     */
    @JvmField
    val buffer = Buffer()

    /**
     * Appends to the buffer, then lets emitReady forward the ready part; returning this lets
     * writes be chained.
     */
    override fun writeLongValue(value: Long): BufferedSink {
        if (!closed) {
            buffer.writeLongValue(value)
            emitReady()
        } else {
            error("closed")
        }
        return this
    }

    override fun writeString(string: String): BufferedSink {
        if (!closed) {
            buffer.writeString(string)
            emitReady()
        } else {
            error("closed")
        }
        return this
    }

    override fun buffer(): Buffer {
        return buffer
    }

    override fun writeLongNumber(value: Long): BufferedSink {
        if (!closed) {
            buffer.writeLongNumber(value)
            emitReady()
        } else {
            error("closed")
        }
        return this
    }

    override fun close() {
        // Calling close a second time does nothing.
        if (closed) {
            return
        }
        // Write what is still buffered, close the sink anyway and rethrow the first failure
        var thrown: Throwable? = null
        try {
            if (buffer.size > 0L) {
                sink.write(buffer, buffer.size)
            }
        } catch (e: Throwable) {
            thrown = e
        }
        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) {
                thrown = e
            }
        }
        // Set before rethrowing, so a failed write or sink close still leaves this wrapper closed.
        closed = true
        if (thrown != null) {
            throw thrown
        }
    }

    override fun writeByteString(byteString: ByteString): BufferedSink {
        if (!closed) {
            buffer.writeByteString(byteString)
            emitReady()
        } else {
            error("closed")
        }
        return this
    }

    /**
     * Unlike emitAll, this also calls sink.flush, even when the buffer was empty.
     */
    override fun flush() {
        if (!closed) {
            if (buffer.size > 0) {
                sink.write(buffer, buffer.size)
            }
            sink.flush()
        } else {
            error("closed")
        }
    }

    override fun isOpen(): Boolean {
        return !closed
    }

    /**
     * Hands every buffered byte to sink, all 10 when size is 10, without flushing the sink.
     */
    override fun emitAll(): BufferedSink {
        if (!closed) {
            if (buffer.size > 0L) {
                sink.write(buffer, buffer.size)
            }
        } else {
            error("closed")
        }
        return this
    }

    override fun timeout(): Timeout {
        return sink.timeout()
    }

    override fun toString(): String {
        return "buffer($sink)"
    }

    /**
     * Reads from source into the buffer in requests of up to 8192 bytes until read returns -1,
     * emitting ready bytes after each read. The total counts bytes read, so an already exhausted
     * source gives 0.
     */
    override fun writeAll(source: Source): Long {
        var totalBytesRead = 0L
        while (true) {
            val readCount = source.read(buffer, 8192L)
            if (readCount == -1L) {
                return totalBytesRead
            }
            totalBytesRead += readCount
            emitReady()
        }
    }

    override fun write(byteArray: ByteArray): BufferedSink {
        if (!closed) {
            buffer.write(byteArray, 0, byteArray.size)
            emitReady()
        } else {
            error("closed")
        }
        return this
    }

    override fun writeByte(value: Int): BufferedSink {
        if (!closed) {
            buffer.writeByte(value)
            emitReady()
        } else {
            error("closed")
        }
        return this
    }

    override fun writeInt(value: Int): BufferedSink {
        if (!closed) {
            buffer.writeInt(value)
            emitReady()
        } else {
            error("closed")
        }
        return this
    }

    override fun writeShort(value: Int): BufferedSink {
        if (!closed) {
            buffer.writeShort(value)
            emitReady()
        } else {
            error("closed")
        }
        return this
    }

    /**
     * Whatever readyByteCount leaves out stays buffered for later writes. Nothing is written when
     * that count is 0.
     */
    override fun emitReady(): BufferedSink {
        if (!closed) {
            val segmentSize = buffer.readyByteCount()
            if (segmentSize > 0) {
                sink.write(buffer, segmentSize)
            }
        } else {
            error("closed")
        }
        return this
    }

    override fun write(source: Buffer, value: Long) {
        if (!closed) {
            buffer.write(source, value)
            emitReady()
        } else {
            error("closed")
        }
    }

    /**
     * Returns the count that this.buffer.write reports for the ByteBuffer, taken before emitReady
     * runs.
     */
    override fun write(buffer: ByteBuffer): Int {
        if (!closed) {
            val i = this.buffer.write(buffer)
            emitReady()
            return i
        }
        error("closed")
    }

    override fun write(byteArray: ByteArray, offset: Int, byteCount: Int): BufferedSink {
        if (!closed) {
            this.buffer.write(byteArray, offset, byteCount)
            emitReady()
        } else {
            error("closed")
        }
        return this
    }
}
