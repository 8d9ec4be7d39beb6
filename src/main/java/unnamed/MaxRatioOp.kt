/*
 * Writes the larger per-axis ratio dst/src to both halves: a 100x50 source and a 200x200
 * destination give 4 and 4.
 */
package unnamed

import kotlin.math.max

class MaxRatioOp : PackedFloatOp {
  override fun apply(srcSize: Long, dstSize: Long): Long {
    val ratio = max(
      Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((srcSize shr 32).toInt()),
      Float.fromBits((dstSize and 4294967295L).toInt()) / Float.fromBits((srcSize and 4294967295L).toInt())
    )
    return (ratio.toRawBits().toLong() shl 32) or (ratio.toRawBits().toLong() and 4294967295L)
  }
}
