/*
 * Rectangle stored as two packed longs, a top-left and a size, with a no-argument form that zeroes
 * both. Equality goes through DelayTimer and SizeUtils comparisons, hashCode combines the raw
 * longs, and toString formats both parts through the same helpers.
 */
package unnamed

class Rect3(
    val topLeft: Long,
    val size: Long
) {
    // Each value packs two 0f floats into one long.
    constructor() : this(
        topLeft = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL),
        size = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rect3) return false
        return DelayTimer.areEqual(topLeft, other.topLeft) && SizeUtils.areEqual(size, other.size)
    }

    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    override fun toString(): String = "IRect(topLeft=${DelayTimer.format(topLeft)}, size=${SizeUtils.format(size)})"
}
