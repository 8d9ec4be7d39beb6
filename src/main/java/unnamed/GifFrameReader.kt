/*
 * Forwards an upstream source while watching for MAGIC_PREFIX, and rewrites a 16-bit delay field
 * below 2 that follows a match. requireBytes pulls bytes into the private buffer, and read moves
 * them to the sink in chunks that end just after each match, so the bytes after a match are
 * checked before they leave.
 */
package unnamed

import okio.Buffer
import okio.ByteString.Companion.decodeHex
import okio.ForwardingSource
import okio.Source

class GifFrameReader(source: Source) : ForwardingSource(source) {
    val buffer = Buffer()

    override fun read(sink: Buffer, byteCount: Long): Long {
       requireBytes(byteCount)
        // An empty buffer after the fill means upstream is exhausted; a zero-byte request still
        // reports 0 rather than end of stream.
        if (buffer.size == 0L) return if (byteCount == 0L) 0 else -1
        var totalBytesRead = 0L
        while (true) {
            var magicIndex = buffer.indexOf(MAGIC_PREFIX[0])
            // A candidate counts only when the whole prefix matches there; otherwise the search
            // resumes one byte later.
            while (magicIndex != -1L) {
                if (requireBytes(MAGIC_PREFIX.size.toLong()) && buffer.rangeEquals(magicIndex, MAGIC_PREFIX)
                ) break
                magicIndex = buffer.indexOf(MAGIC_PREFIX[0], magicIndex + 1)
            }
            if (magicIndex == -1L) {
                if (totalBytesRead < byteCount) {
                    totalBytesRead += buffer.read(sink, byteCount - totalBytesRead)
                        .takeIf { bytesRead: Long -> bytesRead >= 0 } ?: 0L
                }
                return if (totalBytesRead == 0L) -1 else totalBytesRead
            }
            // Moves everything through the end of the prefix, so index 0 of the buffer is now the
            // first byte after it.
            totalBytesRead += buffer.read(sink, magicIndex + MAGIC_PREFIX.size)
                .takeIf { bytesRead: Long -> bytesRead >= 0 } ?: 0L
            if (requireBytes(5) && buffer.getByte(MAGIC_PREFIX.size.toLong()).toInt() == 0) {
               // The delay is little-endian: bytes 0x01 0x00 give 1, which is below 2 and is
               // replaced.
               val delay = (buffer.getByte(2L).toInt() and 0xFF) shl 8 or (buffer.getByte(1L).toInt() and 0xFF)
                // Frames with a delay below 2 are rewritten to a delay of 10
                if (delay < 2) {
                   // Copies byte 0 unchanged, writes 10 and 0 as the new delay, then drops the
                   // three original bytes so they are not copied later.
                   sink.writeByte(buffer.getByte(0L).toInt())
                    sink.writeByte('\n'.code)
                    sink.writeByte(0)
                    buffer.skip(3)
                }
            }
        }
    }

    fun requireBytes(byteCount: Long): Boolean {
        if (buffer.size >= byteCount) return true
        val remaining = byteCount - buffer.size
        // True only if upstream supplied exactly the missing count in one read.
        return super.read(buffer, remaining) == remaining
    }

    companion object {
        val MAGIC_PREFIX = "0021F904".decodeHex()
    }
}
