package unnamed

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * A sink that reports I/O failures from [delegate] to [onError] instead of throwing, and drops
 * writes after the first failure.
 */
class ErrorHandlingSink(
  delegate: Sink,
  val onError: (IOException) -> Unit,
) : ForwardingSink(delegate) {
  var hasErrored: Boolean = false

  override fun write(source: Buffer, byteCount: Long) {
    if (hasErrored) {
      // Bytes are still consumed from source, so after a failure each write looks complete to the
      // caller.
      source.skip(byteCount)
      return
    }

    try {
      super.write(source, byteCount)
    } catch (e: IOException) {
      hasErrored = true
      onError(e)
    }
  }

  /**
   * Flush and close keep calling the delegate after a failure, so onError can fire more than once.
   */
  override fun flush() {
    try {
      super.flush()
    } catch (e: IOException) {
      hasErrored = true
      onError(e)
    }
  }

  override fun close() {
    try {
      super.close()
    } catch (e: IOException) {
      hasErrored = true
      onError(e)
    }
  }
}
