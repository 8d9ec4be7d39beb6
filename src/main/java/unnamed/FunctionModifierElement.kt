/*
 * Modifier element that creates a ModifierNodeImpl holding a layer block. On rebinding, it gives
 * the new block to the node and, if the node is attached, to its coordinator. Equality is by block
 * identity, so each new lambda instance counts as a different element.
 */
package unnamed

internal class FunctionModifierElement(
    val block: (LayerScope) -> Unit
) : InlineNodeFactory<ModifierNodeImpl>() {
    override fun node(): ModifierNodeImpl = ModifierNodeImpl(block)

    override fun bindNode(node: ModifierNodeImpl) {
        node.layerBlock = block
        if (node.node.isAttached) {
            val coordinator = LayoutInvalidator.requireCoordinator(node, 2).nodeBox
            coordinator?.updateLayerBlock(block, true)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionModifierElement) return false
        return block === other.block
    }

    override fun hashCode(): Int = block.hashCode()
}
