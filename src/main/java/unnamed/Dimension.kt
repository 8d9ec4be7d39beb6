/*
 * A value holder whose equality and hash depend only on size: equals compares size with
 * Dp.isEqualTo, and hashCode folds size in after fixed zero terms.
 */
package unnamed

class Dimension(val size: Float) {

    override fun equals(other: Any?): Boolean {
        val sizeEqual = when {
            this === other -> true
            other == null -> false
            other !is Dimension -> false
            else -> Dp.isEqualTo(0f, 0f) && Dp.isEqualTo(0f, 0f) && Dp.isEqualTo(0f, 0f) &&
                Dp.isEqualTo(size, other.size) && Dp.isEqualTo(0f, 0f)
        }
        return sizeEqual
    }

    override fun hashCode(): Int {
        var result = 0f.hashCode() * 31
        result = FloatHash.combine(result, 0f, 31)
        result = FloatHash.combine(result, 0f, 31)
        result = FloatHash.combine(result, size, 31)
        return 0f.hashCode() + result
    }
}
