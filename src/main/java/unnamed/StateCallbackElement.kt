/*
 * Creates and updates a StateNode that holds a state and a change callback. Elements are equal
 * when their states are equal, whatever their callbacks.
 */
package unnamed

internal class StateCallbackElement(
    private val state: IntrinsicSizeMeasurer,
    private val onChanged: (StoreHolder) -> Unit
) : NodeBinder2<StateNode>() {

    override fun node(): StateNode {
        return StateNode(state, onChanged)
    }

    override fun bindNode(node: StateNode) {
        // The callback is replaced on every bind, but invalidate runs only when the new state
        // differs from the node's current one.
        node.onChanged = onChanged
        if (state != node.state) {
            node.state = state
            node.invalidate()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StateCallbackElement) return false

        return other.state == state
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        return result
    }
}
