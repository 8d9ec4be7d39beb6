/*
 * Appends one space to the writer's output for each node, after casting it to SelfVisitingNode; a
 * shared instance typed for TreeNode is provided.
 */
package unnamed

class SpaceAppender<N : TreeNode> : NodeListener<N> {

    override fun onNode(sq: SerializerWriter, chunk: N) {
        chunk as SelfVisitingNode
        sq.output.append(' ')
    }

    companion object {
        @JvmField
        val instance = SpaceAppender<TreeNode>()
    }
}
