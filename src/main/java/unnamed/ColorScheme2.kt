/*
 * Holds four packed Long colors and gives them value equality through ColorValues.isSame, with a
 * hash built from the same four fields.
 */
package unnamed

class ColorScheme2(
    val startColor: Long,
    val middleColor: Long,
    val endColor: Long,
    val highlightColor: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ColorScheme2) {
            return false
        }
        if (!ColorValues.isSame(startColor, other.startColor)) {
            return false
        }
        if (!ColorValues.isSame(middleColor, other.middleColor)) {
            return false
        }
        if (!ColorValues.isSame(endColor, other.endColor)) {
            return false
        }
        if (!ColorValues.isSame(highlightColor, other.highlightColor)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Start, middle and end are folded through HashMix.combine with 31 as its middle argument;
        // the highlight hash is then added without mixing.
        val result = HashMix.combine(HashMix.combine(startColor.hashCode() * 31, 31, middleColor), 31, endColor)
        return highlightColor.hashCode() + result
    }
}
