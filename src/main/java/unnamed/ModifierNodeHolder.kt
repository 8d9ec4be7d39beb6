/*
 * Modifier node that keeps itself in the nodes collection of its current requester whenever that
 * requester is a SemanticsHolder. onAttach registers it, onDetach removes it, and replaceNode
 * moves it from the old requester to the new one.
 */
package unnamed

import androidx.compose.ui.Modifier

class ModifierNodeHolder(requester: NodeRequester) : Modifier.Node() {
    var node: NodeRequester = requester

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onAttach() {
        replaceNode(node)
    }

    override fun onDetach() {
        val node = node

        if (node is SemanticsHolder) {
            node.nodes.remove(this)
        }
    }

    fun replaceNode(requester: NodeRequester) {
        val oldModifierNode = node
        if (oldModifierNode is SemanticsHolder) {
            oldModifierNode.nodes.remove(this)
        }
        if (requester is SemanticsHolder) {
            requester.nodes.add(this)
        }
        node = requester
    }
}
