/*
 * Passes a label, its text style, a font resolver and four layout values into a LabelledNode for a
 * Compose modifier. create copies every field into a fresh node. update compares each value with
 * the existing node, copies what changed, and sorts the changes into three groups: text, content
 * (layout-affecting) and shape (non-layout style). Those groups decide what gets cleared,
 * recomputed and invalidated.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

class LabelledNodeElement(
    val label: String,
    val category: TextStyle,
    val style: FontFamily.Resolver,
    val index: Int,
    val enabled: Boolean,
    val padding: Int,
    val spacing: Int,
) : ModifierNodeElement<LabelledNode>() {

    override fun create() = LabelledNode().apply {
        this.label = this@LabelledNodeElement.label
        category = this@LabelledNodeElement.category
        style = this@LabelledNodeElement.style
        index = this@LabelledNodeElement.index
        enabled = this@LabelledNodeElement.enabled
        padding = this@LabelledNodeElement.padding
        spacing = this@LabelledNodeElement.spacing
    }

    override fun update(node: LabelledNode) {
        // The old style is captured before the node's category is overwritten below. When both are
        // the same instance, the attribute comparison is skipped.
        val prevCategory = node.category
        var shapeChanged = category !== prevCategory &&
            !category.spanStyle.hasSameNonLayoutAttributes(prevCategory.spanStyle)
        var textChanged = false
        var contentChanged = false
        // A new label also drops node.textLayout, so a layout built for the old text is not
        // reused.
        if (node.label != label) {
            textChanged = true
            node.label = label
            node.textLayout = null
        }
        // This must run before the assignment below replaces the style being compared. Differences
        // in layout-affecting attributes count as content changes.
        if (!node.category.hasSameLayoutAffectingAttributes(category)) contentChanged = true
        node.category = category
        if (node.spacing != spacing) {
            node.spacing = spacing
            contentChanged = true
        }
        if (node.padding != padding) {
            node.padding = padding
            contentChanged = true
        }
        if (node.enabled != enabled) {
            node.enabled = enabled
            contentChanged = true
        }
        if (node.style != style) {
            node.style = style
            contentChanged = true
        }
        if (node.index != index) {
            node.index = index
            contentChanged = true
        }

        // Any change clears measureCache. Example: if only the text colour differs, shapeChanged
        // alone is true, so measureCache is cleared but the paragraph cache is not updated.
        if (shapeChanged || textChanged || contentChanged) node.measureCache = null
        if (textChanged || contentChanged) {
            // The paragraph cache receives the node's values, which match the element's after the
            // copies above.
            node.paragraphCache().update(
                node.label,
                node.category,
                node.style,
                node.index,
                node.enabled,
                node.padding,
                node.spacing,
            )
        }

        // Detached nodes get no invalidation. A shape-only change invalidates the chain cache only
        // when a layoutResult exists.
        if (node.isAttached) {
            if (textChanged) {
                NodeChain.chainOf(node).invalidateCache()
            } else if (shapeChanged) {
                if (node.layoutResult != null) NodeChain.chainOf(node).invalidateCache()
            }
            if (textChanged || contentChanged) NodeChain.chainOf(node).invalidateLayout()
            if (textChanged || contentChanged) NodeInvalidator.invalidate(node)
            if (shapeChanged) NodeInvalidator.invalidate(node)
        }
    }

    /**
     * Mixes every property that equals compares, so equal elements hash alike.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + index
        result = 31 * result + enabled.hashCode()
        result = 31 * result + padding
        result = 31 * result + spacing
        return 31 * result
    }

    override fun equals(other: Any?) = this === other || other is LabelledNodeElement &&
        label == other.label &&
        category == other.category &&
        style == other.style &&
        index == other.index &&
        enabled == other.enabled &&
        padding == other.padding &&
        spacing == other.spacing
}
