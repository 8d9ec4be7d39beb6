/*
 * Builds and refreshes AlignmentNode instances for a modifier chain: node makes a fresh node from
 * alignment and expand, and updateNode copies the same two values onto a reused node.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

internal class AlignmentElement(
    val alignment: Alignment,
    val expand: Boolean,
    val onChange: (InspectorInfo) -> Unit
) : ModifierNodeElement() {

    override fun node(): Modifier.Node {
        val alignmentNode = AlignmentNode()
        alignmentNode.alignment = alignment
        alignmentNode.expand = expand
        return alignmentNode
    }

    override fun updateNode(node: Modifier.Node) {
        val alignmentNode = node as AlignmentNode
        alignmentNode.alignment = alignment
        alignmentNode.expand = expand
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            val element = other as? AlignmentElement
            // onChange takes no part in equality or hashing, so elements that differ only in
            // onChange compare equal and hash alike.
            if (element == null || alignment != element.alignment || expand != element.expand) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        return expand.hashCode() + (alignment.hashCode() * 31)
    }
}
