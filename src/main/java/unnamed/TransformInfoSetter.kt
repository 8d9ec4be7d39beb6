/*
 * Stores each node received through onValue into items.node, replacing the previous one.
 */
package unnamed

class TransformInfoSetter(private val items: ViewModelScope) : ValueListener {

    override fun onValue(node: DetachableNode) {
        items.node = node
    }

}
