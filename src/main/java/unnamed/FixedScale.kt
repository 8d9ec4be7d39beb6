/*
 * A content scale that yields a factor of 1.0 on both axes whatever the source and destination
 * sizes are; all instances compare equal and share one hash.
 */
package unnamed

class FixedScale: ContentScale {
    public override fun toString(): String {
        return "FixedScale(value=1.0)"
    }

    /**
     * The raw float bits of 1.0 fill both the high and the low 32 bits.
     */
    override fun applyTo(srcSize: Long, dstSize: Long): Long {
        // both scale components packed into one long
        return (1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FixedScale) {
            return false
        }
        return java.lang.Float.compare(1.0f, 1.0f) == 0
    }

    override fun hashCode(): Int {
        return 1.0f.hashCode()
    }
}
