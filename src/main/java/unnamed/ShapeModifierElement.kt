/*
 * Modifier element that copies shape and clip onto a ShapeModifierNode when it is created and
 * again on each update.
 */
package unnamed

class ShapeModifierElement(
    val shape: ShapeConfig,
    val clip: Boolean,
) : ModifierNodeElement<ShapeModifierNode>() {
    override fun create() =
        ShapeModifierNode().apply {
            this.shape = this@ShapeModifierElement.shape
            this.clip = this@ShapeModifierElement.clip
        }

    override fun update(node: ShapeModifierNode) {
        node.shape = shape
        node.clip = clip
    }

    /**
     * Equality checks only shape and clip, the two values the node receives.
     */
    override fun equals(other: Any?): Boolean = other is ShapeModifierElement && shape == other.shape && clip == other.clip

    // A fixed false flag is mixed into the hash between shape and clip
    override fun hashCode(): Int = (shape.hashCode() * 31 + false.hashCode()) * 31 + clip.hashCode()
}
