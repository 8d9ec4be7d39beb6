/*
 * A modifier element that binds a callback into a CallbackNode. node() creates the node with the
 * callback, and bindNode() swaps in the current callback and restarts the node's job.
 */
package unnamed

import androidx.compose.ui.Modifier

/**
 * Modifier element that creates a [CallbackNode] for [callback] and re-attaches it when updated.
 */
private class CollectorLambda1(
    val callback: (RenderKey) -> Unit
) : NodeBinder2<CallbackNode>() {
    override fun node(): CallbackNode {
        val node = CallbackNode(0)
        node.callback = callback
        return node
    }

    override fun bindNode(node: CallbackNode) {
        node.callback = callback
        // The previous job is cancelled before the new one is attached, so a rebind does not leave
        // the old attachment running.
        node.job?.cancel()
        node.job = node.attachRectNode(key = node.callback)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality is by callback identity, so a new lambda instance counts as an update.
        return other is CollectorLambda1 && callback === other.callback
    }

    override fun hashCode(): Int {
        var result = 0L.hashCode()
        result = result * 31 + 0L.hashCode()
        return result * 31 + callback.hashCode()
    }
}
