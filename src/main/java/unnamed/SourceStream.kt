package unnamed

import java.io.IOException
import java.io.InputStream

internal class SourceStream(val input: InputStream, val timeoutState: Timeout) : Source {
  @Throws(IOException::class)
  override fun close() = input.close()

  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long): Long {
    // A zero-byte request returns before validation and takes no segment.
    if (byteCount == 0L) return 0
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    try {
      // The timeout is checked before every read.
      timeoutState.throwIfReached()
      val tail = sink.writableSegment(1)
      // A segment holds at most 8192 bytes.
      val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
      val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
      if (bytesRead == -1) {
        // The segment taken for this read stayed empty, so it goes back to the pool.
        if (tail.pos == tail.limit) {
          sink.head = tail.pop()
          SegmentPool.recycle(tail)
        }
        return -1
      }
      tail.limit += bytesRead
      sink.size += bytesRead.toLong()
      return bytesRead.toLong()
    } catch (e: AssertionError) {
      // A failed getsockname call surfaces as an AssertionError; report it as an IOException.
      if (e.cause == null) throw e
      // Only an AssertionError with a cause and this message is converted. Others are rethrown
      // unchanged.
      if (e.message?.contains("getsockname failed") != true) throw e
      throw IOException(e)
    }
  }

  override fun timeout() = timeoutState

  override fun toString() = "source($input)"
}
