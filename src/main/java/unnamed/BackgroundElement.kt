/*
 * Carries background settings (color, optional brush, alpha, shape) into a BackgroundNode. node
 * builds a fresh node from them, and bindNode copies them onto an existing node and then requests
 * a redraw. equals and hashCode compare the same four values, so two elements with equal settings
 * count as equal.
 */
package unnamed

import androidx.compose.ui.graphics.Color

internal class BackgroundElement(
    val color: Color = Color.Unspecified,
    val brush: Brush? = null,
    val alpha: Float,
    val shape: Factory,
    val onDraw: StoreHolder.() -> Unit
) : NodeBinder2<BackgroundNode>() {

    override fun node(): BackgroundNode {
        return BackgroundNode().also {
            it.color = color
            it.brush = brush
            it.alpha = alpha
            it.shape = shape
            it.size = 9205357640488583168L
        }
    }

    override fun bindNode(node: BackgroundNode) {
        node.color = color
        node.brush = brush
        node.alpha = alpha
        // Only a changed shape invalidates the owner found through LayoutInvalidator; color, brush
        // and alpha changes need only the redraw at the end.
        if (node.shape != shape) {
            node.shape = shape
            LayoutInvalidator.ownerOf(node).invalidate()
        }
        DrawModifierNodes.invalidate(node)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is BackgroundElement) return false

        return color == other.color &&
                brush == other.brush &&
                alpha == other.alpha &&
                shape == other.shape
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + (brush?.hashCode() ?: 0)
        result = 31 * result + alpha.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }
}
