/*
 * Modifier element that creates an InteractionOverlayNode for an AdStateHolder and, on update,
 * rebinds an existing node to this element's holder. Equality and hashing use the holder and
 * zIndex, so an element with an equal holder counts as unchanged.
 */
package unnamed

class HazeSourceElement(
    private val state: AdStateHolder
) : ModifierNodeElement<InteractionOverlayNode>() {
    private val zIndex: Float = 0f

    override fun create() = InteractionOverlayNode(state)

    override fun update(node: InteractionOverlayNode) {
        val newState = state
        val area = node.area
        // An area registered with the old state moves over to the new one
        val wasRegistered = area in node.state.areas
        if (wasRegistered) {
            node.state.areas -= area
        }
        node.state = newState
        if (wasRegistered) {
            newState.areas += area
        }
        // The zIndex is always 0f here.
        area.zIndexState.floatValue = zIndex
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HazeSourceElement) return false
        return state == other.state && zIndex.compareTo(other.zIndex) == 0
    }

    override fun hashCode(): Int = (state.hashCode() * 31 + zIndex.hashCode()) * 31

    override fun toString(): String = "HazeSourceElement(state=$state, zIndex=$zIndex, key=null)"
}
