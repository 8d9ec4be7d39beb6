/*
 * Immutable record of a dragged item: its key, height, starting index and starting absolute
 * offset, with value equality over all four fields.
 */
package unnamed

class DraggedItemInfo(val key: Any, val height: Int, val initialIndex: Int, val initialAbsoluteOffset: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DraggedItemInfo) {
            return false
        }
        // The cheap Int fields are compared first, and the key's equals runs only when height and
        // index already match.
        if (height != other.height) {
            return false
        }
        if (initialIndex != other.initialIndex) {
            return false
        }
        if (key != other.key) {
            return false
        }
        return initialAbsoluteOffset == other.initialAbsoluteOffset
    }

    override fun hashCode(): Int {
        // Folds the fields in the order height, initialIndex, key, initialAbsoluteOffset with
        // multiplier 31, so two objects that are equal also hash equally.
        val result = height.hashCode() * 31
        val withIndex = HashCodes.addInt(initialIndex, result, 31)
        val withKey = (key.hashCode() + withIndex) * 31
        return initialAbsoluteOffset.hashCode() + withKey
    }

    override fun toString(): String {
        // The helper supplies the height and index segments, and the key and offset are appended
        // after them.
        return StringBuilders.withTwoInts(height, initialIndex, "DraggedItemInfo(height=", ", initialIndex=", ", key=")
            .append(key).append(", initialAbsoluteOffset=").append(initialAbsoluteOffset).append(")").toString()
    }
}
