/*
 * Registers a visited node with the registry and sets the focus state from whether the node's
 * grandparent is a checked toggle item.
 */
package unnamed

class FocusStateUpdater<N: TreeNode> : NodeListener {
     override fun onNode(registry: AdapterRegistryB, node: TreeNode) {
        val node = node as VisitableNode3
        val parent = node.parent as ListItemBase?
        val grandparent = parent?.parent as ListItemBase?
        val checked = (grandparent is AbstractToggleItem && grandparent.checked)
        // A checked grandparent skips start and finish, so only register, setState and restore
        // run.
        if (!checked) {
            registry.start()
        }
        val mark = registry.position()
        registry.register(node)
        FocusRegistry.instance.setState(registry.guard, checked)
        registry.restore(node, mark)
        if (!checked) {
            registry.finish(node)
        }
    }

}
