package unnamed

/**
 * Before delegating, makes sure the parent of the given path exists.
 */
class ParentLinkingNode(layoutNode: NodeDelegate) : ForwardingNode(layoutNode) {
    override fun open(constraints: NodePath, forceRecompose: Boolean): NodeSink {
        // A path with no parent goes straight to delegation.
        constraints.parent?.let { parent ->
            ensureExists(parent)
        }
        return super.open(constraints, forceRecompose)
    }
}
