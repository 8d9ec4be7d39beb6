/*
 * Immutable value for one selection handle in a text field: whether it shows, a packed position,
 * line height, text direction and whether the handles are crossed. equals and hashCode cover all
 * five fields, and toString formats the position through offsetToString.
 */
package unnamed

class TextFieldHandleState(
    handle: Boolean,
    offset: Long,
    lineHeight: Float,
    textDirection: TextDirection,
    areHandlesCrossed: Boolean
) {
    val visible: Boolean
    val position: Long
    val lineHeight: Float
    val direction: TextDirection
    val handlesCrossed: Boolean
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextFieldHandleState) {
            return false
        }
        if (visible != other.visible) {
            return false
        }
        // Positions are packed Longs, so they are compared through offsetEquals.
        if (!offsetEquals(position, other.position)) {
            return false
        }
        // Float.compareTo treats NaN as equal to NaN and 0f as unequal to -0f.
        if (lineHeight.compareTo(other.lineHeight) != 0) {
            return false
        }
        return if (direction !== other.direction) {
            false
        } else handlesCrossed == other.handlesCrossed
    }

    override fun hashCode(): Int {
        // 1231 and 1237 are the values Java's Boolean.hashCode gives for true and false.
        val visibleInt = if (visible) 1231 else 1237
        return (ClosingFormatter.hashFloat(HashCombiner3.hashLong(visibleInt * 31, 31, position), lineHeight, 31) + direction.hashCode()) * 31 + if (handlesCrossed) 1231 else 1237
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append("TextFieldHandleState(visible=")
            append(visible)
            append(", position=")
            append(offsetToString(position))
            append(", lineHeight=")
            append(lineHeight)
            append(", direction=")
            append(direction)
            append(", handlesCrossed=")
            append(handlesCrossed)
            append(')')
        }.toString()
    }

    companion object {
        /**
         * Default state: hidden, with the given packed position constant, zero line height, Ltr
         * direction and handles not crossed.
         */
        val Unspecified = TextFieldHandleState(handle = false, 9205357640488583168L, 0.0f, TextDirection.Ltr, false)
    }

    /**
     * Constructor parameters map to fields by order: handle becomes visible and offset becomes
     * position.
     */
    init {
        this.visible = handle
        this.position = offset
        this.lineHeight = lineHeight
        this.direction = textDirection
        this.handlesCrossed = areHandlesCrossed
    }
}
