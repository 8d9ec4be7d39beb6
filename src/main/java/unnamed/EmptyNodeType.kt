/*
 * Supplies a node element that creates focusable nodes and never changes them on update.
 */
package unnamed

internal object EmptyNodeType : NodeElement<FocusableModifierNode>() {
    override fun create(): FocusableModifierNode = FocusableModifierNode()

    override fun update(node: FocusableModifierNode) {
    }

    override fun hashCode(): Int {
        return -659549572
    }

    /**
     * Uses identity equality, so only this single object equals itself.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }
}
