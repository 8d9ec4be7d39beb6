/*
 * Writes the single ratio from FloatMath.fitRatio into both halves of the result.
 */
package unnamed

class MinOp : PackedFloatOp {
  override fun apply(srcSize: Long, dstSize: Long): Long {
    val ratio = FloatMath.fitRatio(srcSize, dstSize)
    return (ratio.toRawBits().toLong() shl 32) or (ratio.toRawBits().toLong() and 4294967295L)
  }
}
