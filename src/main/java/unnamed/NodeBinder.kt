/*
 * Visits a child holder during traversal: it enters the child, writes the child's nullable index
 * to the output, restores the prior index and exits.
 */
package unnamed

class NodeBinder<N : TreeNode> : NodeListener {
    override fun onNode(traversal: NodeTraversal, node: TreeNode) {
        // The node must be a VisitableHolder, or this cast throws.
        val child = node as VisitableHolder
        traversal.prepare()
        val previousIndex = traversal.currentIndex()
        traversal.enter(child)
        IndexWriters.nullableIndex.write(traversal.output, child.index)
        traversal.restore(child, previousIndex)
        traversal.exit(child)
    }

    companion object {
        @JvmField
        val instance = NodeBinder<TreeNode>()
    }
}
