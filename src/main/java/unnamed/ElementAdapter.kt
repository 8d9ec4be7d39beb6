/*
 * node() builds a fresh ShapeNode and bindNode syncs a reused one; equals and hashCode depend only
 * on shape, ignoring onChanged.
 */
package unnamed

/** Creates a [ShapeNode] holding [shape] and updates the node when the shape changes. */
private class ElementAdapter(
        private val shape: DefaultShape,
        private val onChanged: (NodeEvent) -> Unit,
) : NodeBinder2<ShapeNode>() {
    override fun node(): ShapeNode = ShapeNode().apply { shape = this@ElementAdapter.shape }

    override fun bindNode(item: ShapeNode) {
        // Skips invalidation when the shape is unchanged, so rebinding an equal shape does no
        // layout work.
        if (this.shape != item.shape) {
            item.shape = this.shape
            item.invalidateLayout()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElementAdapter) return false

        return other.shape == shape
    }

    override fun hashCode(): Int {
        return shape.hashCode()
    }
}
