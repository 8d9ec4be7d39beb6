/*
 * Function object that sets a node's isAttached to false when it is true.
 */
package unnamed

object ClearFlagLambda : (DetachableNode) -> Unit {
    override fun invoke(node: DetachableNode) {
        if (node.isAttached) {
            node.isAttached = false
        }
    }
}
