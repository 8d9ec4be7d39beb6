/*
 * Holds up to four optional span styles with value equality: two instances are equal exactly when
 * all four positions match, and null matches null.
 */
package unnamed

class TextLayoutStyle(
    val first: SpanStyle2? = null,
    val second: SpanStyle2? = null,
    val third: SpanStyle2? = null,
    val fourth: SpanStyle2? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextLayoutStyle) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the positions in order with multiplier 31 and 0 for null. For example, only
        // first with hash 5 gives 5*31*31*31 = 148955.
        var result = first?.hashCode() ?: 0
        result = result * 31 + (second?.hashCode() ?: 0)
        result = result * 31 + (third?.hashCode() ?: 0)
        result = result * 31 + (fourth?.hashCode() ?: 0)
        return result
    }
}
