/*
 * Element that creates a DelegateHostNode from a delegable host, layout strategy, cache and owner.
 * On update it rewires an existing node to the new host and unlinks the old host from it. Equality
 * compares the four inputs by reference, so an element built from the same objects counts as
 * unchanged.
 */
package unnamed

private class DelegateHostElement(
    private val delegableNode: DelegateHost,
    private val layoutStrategy: LayoutStrategy?,
    private val cache: NodeCache?,
    private val owner: NodeOwnerRef
) : NodeElement<DelegateHostNode>() {

    override fun create() = DelegateHostNode(delegableNode, layoutStrategy, cache, owner)

    override fun update(node: DelegateHostNode) {
        node.delegateHost.node = null // Detach the previous host from this node before replacing it.
        node.delegateHost = delegableNode
        delegableNode.node = node
        // The host's attach state mirrors the node's, so a host swapped into an already attached
        // node is marked Attached at once.
        delegableNode.attachState = if (node.isAttached) AttachState.Attached else AttachState.Detached
        node.layoutStrategy = layoutStrategy
        node.cache = cache
        node.intrinsicsProvider = owner
    }

    override fun equals(other: Any?) = this === other ||
            other is DelegateHostElement &&
            delegableNode === other.delegableNode &&
            layoutStrategy === other.layoutStrategy &&
            cache === other.cache &&
            owner === other.owner

    /**
     * Fields are mixed with the factor 31, and a null optional field contributes 0.
     */
    override fun hashCode(): Int {
        var result = delegableNode.hashCode()
        result = 31 * result + (layoutStrategy?.hashCode() ?: 0)
        result = 31 * result + (cache?.hashCode() ?: 0)
        result = 31 * result + owner.hashCode()
        return result
    }
}
