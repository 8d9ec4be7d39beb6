/*
 * Closes a given node only when it reports being open, through one shared instance.
 */
package unnamed

class CloseIfOpenAction : (DetachableNode) -> Unit {
    override fun invoke(node: DetachableNode) {
        if (node.isOpen()) {
            node.close()
        }
    }

    companion object {
        val instance = CloseIfOpenAction()
    }
}
