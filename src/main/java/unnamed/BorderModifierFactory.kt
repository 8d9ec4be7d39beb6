/*
 * Builds an AnimatedSheet node for a given interaction source from a fixed stroke width, color and
 * enabled flag, and compares instances by those three values so equal settings count as the same
 * factory.
 */
package unnamed

class BorderModifierFactory(
    private val strokeWidth: Float,
    private val color: Long,
    private val enabled: Boolean,
) : NodeOptions {
    override fun create(interactionSource: InteractionSource): NodeProvider {
        return AnimatedSheet(
            interactionSource = interactionSource,
            enabled = enabled,
            borderStroke = strokeWidth,
            color = object : SizeProvider2 {
                override fun provide() = color
            },
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderModifierFactory) return false

        return enabled == other.enabled &&
                strokeWidth == other.strokeWidth &&
                color == other.color
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + strokeWidth.hashCode()
        // 961 is 31 squared, so the color term is weighted more heavily than the stroke width
        // term.
        result = 961 * result + color.hashCode()
        return result
    }
}
