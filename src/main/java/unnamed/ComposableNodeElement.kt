/*
 * Creates a ComposableNode that holds the content lambda and is wired to a delegate node through a
 * callback. On later updates it only swaps the lambda on the existing node.
 */
package unnamed

import android.content.Context

internal class ComposableNodeElement(private val content: ContentScope.(Context) -> Unit) :
    u9b<ComposableNode>() {
    override fun a(): ComposableNode {
        val node = ComposableNode(0)
        node.content = content
        val callback = ComposableNodeCallback(node, 0)
        val delegate = CallbackDelegateNode()
        delegate.callback = callback
        // The delegate is attached only when the node is first created.
        node.v2(delegate)
        return node
    }

    override fun c(node: ComposableNode) {
        node.content = content
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposableNodeElement) return false;
        // Equality uses lambda identity, so a new lambda instance counts as a change even if it
        // behaves the same.
        return content === other.content
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }
}
