/*
 * Modifier element that creates or updates a BlurEffectNode from a nullable state, a blur style
 * and an optional callback block. node() builds a new node, and update() copies the current values
 * onto an existing node and then refreshes it. equals and hashCode both cover all three fields.
 */
package unnamed

internal class HazeEffectElement(
    val state: AdStateHolder?,
    val style: BlurStyle,
    val block: ((DoneListener) -> Unit)?,
) : NodeBinder2() {

    override fun node(): UiModifier.Node = BlurEffectNode(state, style, block)

    override fun update(node: UiModifier.Node) {
        val effectNode = node as BlurEffectNode
        effectNode.state = state
        // onStyleChanged receives the old and the new style, so it has to run before the node's
        // style field is overwritten.
        if (effectNode.style != style) {
            effectNode.onStyleChanged(effectNode.style, style)
            effectNode.style = style
        }
        effectNode.block = block
        // Runs on every update, even when no field changed.
        effectNode.refresh()
    }

    override fun hashCode(): Int {
        var result: Int
        result = (state?.hashCode() ?: 0)
        result *= 0x1f
        result += style.hashCode()
        result *= 0x1f
        result += block?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HazeEffectElement) return false
        if (state != other.state) return false
        if (style != other.style) return false
        if (block != other.block) return false
        return true
    }

    override fun toString(): String = buildString {
        append("HazeEffectNodeElement(")
        append("state=").append(state).append(", ")
        append("style=").append(style).append(", ")
        append("block=").append(block)
        append(")")
    }
}
