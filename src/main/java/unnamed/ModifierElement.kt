/*
 * A modifier element that creates or rebinds an ElementNode with the pointer input resolved from
 * the source and options. Rebinding swaps the attached provider, and equality on both fields lets
 * an unchanged element be recognized.
 */
package unnamed

class ModifierElement(
    val source: InteractionSource,
    val options: NodeOptions
) : NodeBinder2<ElementNode>() {
    override fun node(): ElementNode {
        val pointerInput = options.resolve(source)
        return ElementNode().apply {
            provider = pointerInput
            attachProvider(pointerInput)
        }
    }

    override fun bindNode(node: ElementNode) {
        val pointerInput = options.resolve(source)
        // The previous provider is detached before replacement, so the node never holds two
        // attached providers.
        node.detachProvider(node.provider)
        node.provider = pointerInput
        node.attachProvider(pointerInput)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifierElement) return false
        if (source != other.source) return false
        if (options != other.options) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal elements hash alike.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }
}
