/*
 * Padding given as start, top, end and bottom, all required to be non-negative; left and right
 * come from start and end according to layout direction.
 */
package unnamed

internal class PaddingValuesImpl(
    val start: Float,
    val top: Float,
    val end: Float,
    val bottom: Float,
) : FloatSource {

    init {
        // A negative side fails the precondition, and NaN fails it too, because every comparison
        // with NaN is false.
        if (!(start >= 0f && top >= 0f && end >= 0f && bottom >= 0f)) {
            failPrecondition("Padding must be non-negative")
        }
    }

    override fun calculateLeftPadding(layoutDirection: LayoutDirection2): Float {
        // In Rtl, start 4 and end 8 give a left padding of 8.
        return if (layoutDirection == LayoutDirection2.Ltr) start else end
    }

    override fun calculateRightPadding(layoutDirection: LayoutDirection2): Float {
        return if (layoutDirection == LayoutDirection2.Ltr) end else start
    }

    override fun calculateTopPadding(): Float {
        return top
    }

    override fun calculateBottomPadding(): Float {
        return bottom
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PaddingValuesImpl) return false
        // Each side is compared through DpValues.isEqualTo rather than with ==.
        return DpValues.isEqualTo(start, other.start) &&
                DpValues.isEqualTo(top, other.top) &&
                DpValues.isEqualTo(end, other.end) &&
                DpValues.isEqualTo(bottom, other.bottom)
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        // Each side is printed through DpValues.format.
        return "PaddingValues(" +
                "start=${DpValues.format(start)}, " +
                "top=${DpValues.format(top)}, " +
                "end=${DpValues.format(end)}, " +
                "bottom=${DpValues.format(bottom)}" +
                ")"
    }
}
