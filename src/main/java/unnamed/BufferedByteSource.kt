/*
 * Declares a buffered byte reader that is both a ByteSource and an NIO ReadableByteChannel. It
 * exposes its SegmentBuffer and offers reads of fixed-width numbers, strings, lines, byte
 * sequences and whole contents, plus lookahead through peek, request and require. Implementations
 * must also supply the channel's read, isOpen and close.
 */
package unnamed

import java.io.EOFException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset

interface BufferedByteSource: ByteSource, ReadableByteChannel {
    val buffer: SegmentBuffer

    fun readAllTo(sink: ByteSink): Long

    fun readByte(): Byte

    fun readLong(): Long

    fun readShort(): Short

    fun require(byteCount: Long)

    @Throws(EOFException::class)
    fun readBuffer(sink: SegmentBuffer, byteCount: Long)

    fun readByteArray(): ByteArray

    fun select(options: SelectOptions): Int

    fun readByteString(byteCount: Long): ByteSequence

    fun readString(charset: Charset): String

    fun inputStream(): InputStream

    fun peek(): PeekSource

    fun exhausted(): Boolean
    fun readByteStringAll(): ByteSequence

    fun indexOfByteString(startIndex: Long, byteString: ByteSequence): Long
    fun bytesAvailable(): Long

    @Throws(EOFException::class)
    fun readUtf8Line(): String

    @Throws(EOFException::class)
    fun readFully(sink: ByteArray)

    @Throws(EOFException::class)
    fun readUtf8(byteCount: Long): String
    fun readInt(): Int
    fun skip(byteCount: Long)

    fun request(byteCount: Long): Boolean
    fun rangeEquals(offset: Long, bytes: ByteSequence): Boolean

    fun readDecimalLong(): Long
}
