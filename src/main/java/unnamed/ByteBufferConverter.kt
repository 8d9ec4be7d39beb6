/*
 * Wraps the input array in a ByteBuffer without copying and ignores the options.
 */
package unnamed

import java.nio.ByteBuffer

public class ByteBufferConverter : Converter<ByteArray, ByteBuffer> {
  override fun convert(input: ByteArray, context: ImageRequestOptions): ByteBuffer = ByteBuffer.wrap(input)
}
