/*
 * Describes a horizontal and vertical Dp offset for an OffsetNode. create copies the offsets and
 * the RTL flag into a new node. update does the same for an existing node and marks its layout
 * dirty only when a value differs. Equality and hashing cover the same three values.
 */
package unnamed

private class OffsetModifierElement(
    val x: Dp,
    val y: Dp,
) : ModifierNodeElement<OffsetNode>() {

    /**
     * Always true, so elements differ only by their x and y.
     */
    val rtlAware = true

    override fun create() = OffsetNode().apply {
        this.x = this@OffsetModifierElement.x
        this.y = this@OffsetModifierElement.y
        rtlAware = this@OffsetModifierElement.rtlAware
    }

    override fun update(node: OffsetNode) {
        val currentX = node.x
        val currentY = node.y
        val currentRtl = node.rtlAware
        // Example: an old x of 4.dp against a new x of 8.dp marks the node dirty, while equal
        // values skip the invalidation.
        if (currentX != x || currentY != y || currentRtl != rtlAware) {
            LayoutInvalidator.detachableFor(node).markDirty(false)
        }
        node.x = x
        node.y = y
        node.rtlAware = rtlAware
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? OffsetModifierElement ?: return false
        return x == otherModifier.x &&
            y == otherModifier.y &&
            rtlAware == otherModifier.rtlAware
    }

    /**
     * Combines the hashes of x, y and rtlAware with the factor 31, so equal elements hash the
     * same.
     */
    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + rtlAware.hashCode()
        return result
    }

    override fun toString(): String {
        return "OffsetModifierElement(x=$x, y=$y, rtlAware=$rtlAware)"
    }
}
