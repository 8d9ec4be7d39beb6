/*
 * Modifier element holding two float ranges for a ScaleNode. node() creates a node with them, and
 * update() copies them onto an existing node.
 */
package unnamed

internal class ScaleNodeElement(
    val rangeX: Float,
    val rangeY: Float,
) : NodeBinder2() {

    override fun node(): UiModifier.Node {
        val scaleNode = ScaleNode()
        scaleNode.rangeX = rangeX
        scaleNode.rangeY = rangeY
        return scaleNode
    }

    override fun update(node: UiModifier.Node) {
        val scaleNode = node as ScaleNode
        scaleNode.rangeX = rangeX
        scaleNode.rangeY = rangeY
    }

    /**
     * Combines the two float hashes with multiplier 31.
     */
    override fun hashCode(): Int {
        var result: Int
        result = rangeX.hashCode()
        result *= 0x1f
        result += rangeY.hashCode()
        return result
    }

    /**
     * Each range is compared through Dimension.areEqual rather than with ==.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ScaleNodeElement) return false
        if (!Dimension.areEqual(rangeX, other.rangeX)) return false
        if (!Dimension.areEqual(rangeY, other.rangeY)) return false
        return true
    }
}
