/*
 * Implements a closed float range in which start above end, or a NaN bound, counts as empty, and
 * all empty ranges compare equal.
 */
package unnamed

private class FloatClosedRange(
    override val start: Float,
    override val endInclusive: Float
) : ClosedFloatingPointRange<Float> {
    override fun lessThanOrEquals(a: Float, b: Float): Boolean = a <= b

    override fun contains(value: Float): Boolean {
        return value >= start && value <= endInclusive
    }

    override fun equals(other: Any?): Boolean {
        return other is FloatClosedRange &&
                (isEmpty() && other.isEmpty() || (start == other.start && endInclusive == other.endInclusive))
    }

    override fun hashCode(): Int {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals.
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun toString(): String = "$start..$endInclusive"

    override fun isEmpty(): Boolean  {
        // The negated comparison makes a NaN bound empty, for example NaN..1f, which start >
        // endInclusive would not.
        return !(start <= endInclusive)
    }
}
