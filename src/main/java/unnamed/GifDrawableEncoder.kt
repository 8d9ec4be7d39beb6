/*
 * Writes a GIF drawable's raw source bytes to a file as its encoded form and reports SOURCE as its
 * encode strategy. encode returns false instead of throwing when the write fails with an
 * IOException, and the cast throws ClassCastException if the resource holds anything else. The
 * companion also copies an animation vector value by value.
 */
package unnamed

import android.util.Log
import java.io.File
import java.io.IOException

class GifDrawableEncoder : ValueProviderFactory {
  override public fun createProvider(options: Options): EncodeStrategy =
    EncodeStrategy.SOURCE

  override public fun encode(data: Resource<*>, file: File?, options: Options): Boolean {
    val tv: GifDrawable = data.get() as GifDrawable
    var result = false
    try {
      val buffer = tv.state.frameLoader.decoder.buffer
      // A read-only duplicate has its own position, so writing it leaves the decoder's buffer
      // position unchanged.
      ByteBufferUtil.toFile(buffer.asReadOnlyBuffer(), file)
      result = true
    } catch (e: IOException) {
      if (Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, "Failed to encode GIF drawable data", e)
      }
    }
    return result
  }

  companion object {
    private const val TAG = "GifEncoder"

    /**
     * Returns a new [AnimationVector] of the same type as the input [AnimationVector] with the
     * same values in each dimension.
     */
    @JvmStatic
    fun copy(other: AnimationVector): AnimationVector {
      // newVector gives a fresh vector of the same type, then each index from 0 until size is
      // copied from other.
      return other.newVector().apply {
        repeat(size) { index -> set(index, other.get(index)) }
      }
    }
  }
}
