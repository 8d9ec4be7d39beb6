/*
 * Compose modifier element that creates a SharedBoundsNode for a TabState. When updated with a
 * different state, it moves the hover flag from the old state to the new one and refreshes bounds.
 * Equality and hashCode use only sharedElementState, consistent with the check in update.
 */
package unnamed

import androidx.compose.ui.Modifier

/**
 * Modifier element for [SharedBoundsNode].
 */
class SharedBoundsNodeElement(
    val sharedElementState: TabState
) : ModifierNodeElement<SharedBoundsNode>() {

    override fun create(): SharedBoundsNode {
        return SharedBoundsNode(sharedElementState)
    }

    override fun update(node: SharedBoundsNode) {
        val old = node.sharedElementState
        // Runs only when the state differs. The old state's isHovered is cleared first, and the
        // new one takes the node's attachment status. Bounds are recomputed only for attached
        // nodes.
        if (sharedElementState != old) {
            old.isHovered.value = false
            node.sharedElementState = sharedElementState
            sharedElementState.isHovered.value = node.isAttached
            if (node.isAttached) {
                node.updateBounds()
            }
        }
    }

    override fun hashCode(): Int {
        return sharedElementState.hashCode()
    }

    /**
     * Two elements are equal exactly when their sharedElementState values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedBoundsNodeElement) return false
        if (sharedElementState != other.sharedElementState) return false
        return true
    }

    override fun toString(): String {
        return "SharedBoundsNodeElement(sharedElementState=$sharedElementState)"
    }
}
