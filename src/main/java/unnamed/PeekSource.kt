/*
 * Reads ahead in the upstream buffer by copying bytes from a private position without removing
 * them. At construction it records the buffer's head segment and that segment's read position.
 * Each read checks that both are unchanged, asks upstream to buffer one byte past the peek
 * position, and then copies what is available.
 */
package unnamed

import kotlin.math.min

/**
 * Reads ahead in the buffer of [upstream] without consuming it. The source becomes invalid
 * once the upstream is read from directly.
 */
class PeekSource(
    val upstream: BufferedByteSource,
) : RawByteSource {
    val buffer = upstream.buffer2()
    var segment: BufferSegment? = buffer.head
    var segmentPos = segment?.pos ?: -1
    var position: Long = 0L
    var closed = false

    override fun read(
        sink: SegmentBuffer,
        byteCount: Long,
    ): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        if (segment != null) {
            // Consuming upstream moves the head's position or replaces the head, and either change
            // fails these checks.
            check(segment === buffer.head) { "Peek source is invalid because upstream source was used" }
            check(segmentPos == buffer.head!!.pos) {
                "Peek source is invalid because upstream source was used"
            }
        }
        if (byteCount == 0L) return 0L

        // End of stream is reported as -1 when upstream cannot buffer even one byte beyond what
        // has been peeked.
        if (!upstream.request(position + 1L)) {
            return -1L
        }
        // If the buffer was empty at construction, the head is recorded on the first read that
        // finds data.
        if (segment == null) {
            buffer.head?.let {
                segment = it
                segmentPos = it.pos
            }
        }

        // With a buffer of 10 bytes, position 4 and a request of 100, 6 bytes are copied and
        // position becomes 10.
        val bytesToPeek = min(byteCount, buffer.size - position)
        buffer.copyTo(position, sink, bytesToPeek)
        position += bytesToPeek

        return bytesToPeek
    }

    override fun timeout(): IoTimeout = upstream.timeout()

    override fun close() {
        // Only this peek source is marked closed; upstream stays open.
        closed = true
    }
}
