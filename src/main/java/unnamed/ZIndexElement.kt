/*
 * Modifier element holding a z-index: node creates a ZIndexNode carrying it, and bindNode copies
 * it onto an existing node, which must be a ZIndexNode.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class ZIndexElement(val zIndex: Float) : NodeBinder2() {

    override fun node(): Modifier.ModifierNode {
        val node = ZIndexNode()
        node.zIndex = zIndex
        return node
    }

    override fun bindNode(node: Modifier.ModifierNode) {
        (node as ZIndexNode).zIndex = zIndex
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? ZIndexElement ?: return false

        // Float compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
        // Float.hashCode below.
        return zIndex.compareTo(otherModifier.zIndex) == 0
    }

    override fun hashCode(): Int {
        return zIndex.hashCode()
    }

    override fun toString(): String {
        return "ZIndexElement(zIndex=$zIndex)"
    }
}
