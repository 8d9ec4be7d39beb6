/*
 * Modifier element carrying state, config and orientation: node creates a LazyLayoutNode with
 * them, bindNode copies them onto an existing one, and equality and hashing cover all three.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class LazyLayoutElement(
    val state: ImageDimensions2,
    val config: IntervalList2,
    val orientation: Orientation2,
) : NodeBinder2() {

    override fun node(): Modifier.Node {
        val layoutNode = LazyLayoutNode()
        layoutNode.state = state
        layoutNode.config = config
        layoutNode.orientation = orientation
        return layoutNode
    }

    override fun bindNode(node: Modifier.Node) {
        // Unchecked cast: a node of any other type throws ClassCastException.
        val layoutNode = node as LazyLayoutNode
        layoutNode.state = state
        layoutNode.config = config
        layoutNode.orientation = orientation
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is LazyLayoutElement) {
                return false
            }
            if (state != other.state || config != other.config || orientation != other.orientation) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // (state * 31 + config) * 31 goes through combineHash with 31 and false, then
        // orientation's hash is added.
        return orientation.hashCode() + NoOpCancellable.combineHash((config.hashCode() + (state.hashCode() * 31)) * 31, 31, false)
    }
}
