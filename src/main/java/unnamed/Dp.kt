/*
 * Wraps a Float as a dimension whose ordering, equality and text all go through companion helpers
 * based on Float.compareTo. Under that comparison NaN equals NaN and 0.0 differs from -0.0, which
 * matches Float.hashCode.
 */
package unnamed

@JvmInline
value class Dp(
    val value: Float
) : Comparable<Dp> {
    companion object {
        fun compare(a: Float, b: Float): Int {
            return when {
                // A NaN orders after every other value and equal only to itself, consistent with
                // equals.
                a.isNaN() || b.isNaN() -> a.compareTo(b)
                else -> a.compareTo(b)
            }
        }
        fun isEqualTo(a: Float, b: Float): Boolean {
            // Because equality uses compareTo rather than ==, NaN equals NaN, while 0.0 and -0.0
            // are unequal.
            val compare = a.compareTo(b) == 0

            return compare
        }
        fun format(v: Float): String {
            return when {
                v.isNaN() -> "Dp.Unspecified"
                else -> "$v.dp"
            }
        }
    }
    override fun compareTo(other: Dp): Int = compare(value, other.value)

    override fun equals(other: Any?): Boolean {
            if (other is Dp) {
                return isEqualTo(value, other.value)
            }

            return false
    }

    override fun hashCode() = value.hashCode()

    override fun toString() = format(value)
}
