/*
 * A singleton element whose node method creates a fresh SimpleNode. Its update only casts the
 * node, and equality is identity.
 */
package unnamed

internal object SimpleNodeElement : NodeBinder2() {
    override fun node(): ModifierNode {
        return SimpleNode()
    }

    /**
     * The cast throws if the node given is not a SimpleNode.
     */
    override fun update(node: ModifierNode) {
        val simple = node as SimpleNode

        // Nothing to do...
    }

    override fun equals(other: Any?): Boolean {
        return this === other
    }

    /**
     * A fixed hash fits identity equality because only this one object exists.
     */
    override fun hashCode(): Int {
        return -1929324230
    }
}
