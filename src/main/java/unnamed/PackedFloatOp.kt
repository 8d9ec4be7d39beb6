/*
 * Collects shared PackedFloatOp instances, each mapping a packed source size and a packed
 * destination size to a packed pair of scale factors. Most of them put one ratio in both halves
 * for uniform scaling, while divPair keeps a separate ratio per half. Callers pick an instance by
 * field and call apply; the anonymous objects defined here hold no state.
 */
package unnamed

/**
 * Computes a pair of ratios from a source and a destination size. Sizes and the result are two
 * floats packed into a Long: the first in the high 32 bits, the second in the low 32 bits.
 */
interface PackedFloatOp {
  fun apply(srcSize: Long, dstSize: Long): Long

  class PackedFloatOps {
    companion object {
      @JvmField
      val maxRatio: PackedFloatOp = MaxRatioOp()
      @JvmField
      val min: PackedFloatOp = MinOp()
      /**
       * Uses the low-half ratio for both halves: a 100x50 source and a 300x100 destination give 2
       * and 2.
       */
      @JvmField
      val divLow: PackedFloatOp =
        object : PackedFloatOp {
          override fun apply(srcSize: Long, dstSize: Long): Long {
            val ratio = Float.fromBits((dstSize and 4294967295L).toInt()) /
              Float.fromBits((srcSize and 4294967295L).toInt())
            return (ratio.toRawBits().toLong() shl 32) or (ratio.toRawBits().toLong() and 4294967295L)
          }
        }
      /**
       * Uses the high-half ratio for both halves: the same sizes give 3 and 3.
       */
      @JvmField
      val divHigh: PackedFloatOp =
        object : PackedFloatOp {
          override fun apply(srcSize: Long, dstSize: Long): Long {
            val ratio = Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((srcSize shr 32).toInt())
            return (ratio.toRawBits().toLong() shl 32) or (ratio.toRawBits().toLong() and 4294967295L)
          }
        }
      @JvmField
      val clampedRatio: PackedFloatOp =
        object : PackedFloatOp {
          override fun apply(srcSize: Long, dstSize: Long): Long {
            // When the source already fits on both axes the result is 1 on both halves; otherwise
            // it uses fitRatio.
            return if (Float.fromBits((srcSize shr 32).toInt()) <= Float.fromBits((dstSize shr 32).toInt()) &&
              Float.fromBits((srcSize and 4294967295L).toInt()) <= Float.fromBits((dstSize and 4294967295L).toInt())
            ) {
              (1f.toRawBits().toLong() shl 32) or (1f.toRawBits().toLong() and 4294967295L)
            } else {
              val ratio = FloatMath.fitRatio(srcSize, dstSize)
              (ratio.toRawBits().toLong() shl 32) or (ratio.toRawBits().toLong() and 4294967295L)
            }
          }
        }
      @JvmField
      val reciprocal: PackedFloatOp = ApplyReciprocal()
      @JvmField
      val divPair: PackedFloatOp =
        object : PackedFloatOp {
          override fun apply(srcSize: Long, dstSize: Long): Long {
            // Keeps independent ratios: a 100x50 source and a 300x100 destination give 3 high and
            // 2 low.
            val highRatio = Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((srcSize shr 32).toInt())
            val lowRatio = Float.fromBits((dstSize and 4294967295L).toInt()) /
              Float.fromBits((srcSize and 4294967295L).toInt())
            return (highRatio.toRawBits().toLong() shl 32) or (lowRatio.toRawBits().toLong() and 4294967295L)
          }
        }
    }
  }
}
