/*
 * Holds a tab's left edge, width and content width, with equality and hashing over all three
 * values.
 */
package unnamed

// Defines the horizontal offset and width of an individual tab
class TabPosition(val left: jy5, val width: jy5, val contentWidth: jy5) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition) return false
        return left == other.left && width == other.width && contentWidth == other.contentWidth
    }

    /**
     * Combines the three hashes with the usual factor of 31, matching the fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = result * 31 + width.hashCode()
        return result * 31 + contentWidth.hashCode()
    }

    override fun toString(): String {
        // right is derived as left plus width and appears only in this string. It is not stored.
        return "TabPosition(left=$left, right=${left + width}, width=$width, contentWidth=$contentWidth)"
    }
}
