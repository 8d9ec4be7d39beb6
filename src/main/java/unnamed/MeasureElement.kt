/*
 * Modifier element that puts a measure lambda on a MeasureNode, both when the node is created and
 * on each update.
 */
package unnamed

private class MeasureElement(
    val measure: MeasureScope.(Measurable, Constraints) -> MeasureResult,
) : ModifierNodeElement<MeasureNode>() {
    override fun create(): MeasureNode {
        val node = MeasureNode(0)
        node.measureBlock = measure
        return node
    }

    override fun update(node: MeasureNode) {
        node.measureBlock = measure
    }

    /**
     * Equality uses lambda identity, so a new lambda instance counts as a changed element.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is MeasureElement && measure === other.measure)

    override fun hashCode(): Int = measure.hashCode()
}
