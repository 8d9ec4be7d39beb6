/*
 * node builds a LambdaModifierNode carrying onChange, and update swaps in the current callback.
 * Two elements are equal only when they hold the identical callback instance.
 */
package unnamed

internal class LambdaModifierElement(val onChange: (DisposableState) -> Unit) :
    NodeBinder2<LambdaModifierNode>() {
    override fun node(): LambdaModifierNode {
        val node = LambdaModifierNode(0)
        node.onChange = onChange
        return node
    }

    override fun update(node: LambdaModifierNode) {
        node.onChange = onChange
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is LambdaModifierElement && onChange === other.onChange)
    }

    override fun hashCode(): Int = onChange.hashCode()
}
