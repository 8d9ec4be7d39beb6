/*
 * Compose modifier element that creates a StateNode holding its source and, on update, copies the
 * source onto the existing node; equality and hashing use only the source.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class StateNodeElement(val source: ContentState, observer: Observer) : ModifierNodeElement<StateNode>() {

    override fun create(): StateNode {
        return StateNode().apply { source = this@StateNodeElement.source }
    }

    override fun update(node: StateNode) {
        node.source = source
    }

    override fun equals(other: Any?): Boolean {
        return ((other as? StateNodeElement)?.source == source)
    }

    override fun hashCode() = source.hashCode()
}
