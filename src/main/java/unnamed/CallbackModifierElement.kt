/*
 * Builds a TransformingNode that carries the onMeasured callback and updates it on rebind.
 * Elements are compared only by the identity of that callback.
 */
package unnamed

internal class CallbackModifierElement(
    private val onMeasured: (IntrinsicSizeMeasurer) -> Unit,
    private val onPlaced: (StoreHolder) -> Unit
) : NodeBinder2<TransformingNode>() {

    override fun node(): TransformingNode {
        val node = TransformingNode(0)
        node.onTransform = onMeasured
        return node
    }

    override fun bindNode(node: TransformingNode) {
        // Reassigns only when a different lambda instance arrives, so rebinding with the same
        // instance leaves the node untouched.
        if (onMeasured !== node.onTransform) {
            node.onTransform = onMeasured
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CallbackModifierElement) return false

        // Compared by reference, so two separately created lambdas with identical bodies count as
        // different elements.
        return other.onMeasured === onMeasured
    }

    override fun hashCode(): Int {
        var result = onMeasured.hashCode()
        return result
    }
}
