/*
 * Modifier element that creates a ListenerNode holding the ScopedActionInvoker and, on update,
 * swaps the node's value and then invalidates that node's layout.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class BackgroundElement2(
    val value: ScopedActionInvoker,
) : ModifierNodeElement<ListenerNode>() {
    override fun create(): ListenerNode = ListenerNode(value)

    override fun update(node: ListenerNode) {
        node.value = value
        LayoutInvalidator.layoutNodeOf(node).invalidateLayout()
    }

    /**
     * Equal only when both hold the very same invoker instance.
     */
    override fun equals(other: Any?): Boolean = other is BackgroundElement2 && value === other.value

    override fun hashCode(): Int = value.hashCode()
}
