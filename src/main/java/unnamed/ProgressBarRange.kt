/*
 * Immutable value holding a progress bar's current value, its bounds and a step count, compared
 * and hashed by all three fields. Empty is a zero value with zero bounds and no steps.
 */
package unnamed

class ProgressBarRange(
    @JvmField val current: Float,
    @JvmField val range: FloatBounds,
    @JvmField val steps: Int,
) {

    companion object {

        @JvmField
        val Empty: ProgressBarRange = ProgressBarRange(
            current = 0.0f,
            range = FloatBounds(0.0f, 0.0f),
            steps = 0
        )
    }

    /**
     * NaN is rejected at construction, because a NaN current never equals itself and a copy would
     * fail equals.
     */
    init {
        if (current.isNaN()) {
            IllegalArgumentErrors.throwIllegal("current must not be NaN")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProgressBarRange) {
            return false
        }
        if (current != other.current) {
            return false
        }
        if (range != other.range) {
            return false
        }
        return steps == other.steps
    }

    override fun hashCode(): Int {
        // Combines range, current and steps with multiplier 31, using the same fields that equals
        // compares.
        return (range.hashCode() + current.hashCode() * 31) * 31 + steps
    }

    override fun toString(): String {
        return "ProgressBarRangeInfo(current=$current, range=$range, steps=$steps)"
    }
}
