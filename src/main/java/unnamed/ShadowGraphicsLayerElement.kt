/*
 * A modifier element holding shadow parameters: elevation, shape, a clip flag and two packed
 * colors. create wraps a ShadowGraphicsLayerNode built from this element. update replaces the
 * node's layer block and, when the node is attached, invalidates the wrapped coordinator's layer.
 * equals and hashCode cover all five fields, which decides when Compose reuses a node through
 * update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp

class ShadowGraphicsLayerElement(
    val elevation: Dp,
    val shape: Factory,
    val clip: Boolean,
    val ambientColor: Long,
    val spotColor: Long
) : ModifierNodeElement<ModifierNodeImpl>() {

    override fun create(): ModifierNodeImpl {
        return ModifierNodeImpl(ShadowGraphicsLayerNode(this)) // Tạo node mới khi khởi tạo
    }

    /**
     * A new layer block is built on every update, so the node always draws with this element's
     * current values.
     */
    override fun update(node: ModifierNodeImpl) {
        val graphicsLayerNode = ShadowGraphicsLayerNode(this)

        node.layerBlock = graphicsLayerNode // Cập nhật node với phiên bản mới

        // Only an attached node has a coordinator; a detached node just keeps the new block, and a
        // null wrapped coordinator skips invalidation.
        if (node.isAttached) {
            NodeChain.requireCoordinator(node, 2).wrapped?.invalidateLayer(graphicsLayerNode, true)
        }
    }

    /**
     * The two colors are compared through ColorValue2.isSame rather than as raw Long values.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ShadowGraphicsLayerElement &&
                elevation == other.elevation &&
                shape == other.shape &&
                clip == other.clip &&
                ColorValue2.isSame(ambientColor, other.ambientColor) &&
                ColorValue2.isSame(spotColor, other.spotColor))
    }

    override fun hashCode(): Int {
        var result = elevation.hashCode()
        result = result * 31 + shape.hashCode()
        result = result * 31 + clip.hashCode()
        result = result * 31 + java.lang.Long.hashCode(ambientColor)
        return result * 31 + java.lang.Long.hashCode(spotColor)
    }

    /**
     * The colors are printed through ColorValue2.describe instead of as raw Long numbers.
     */
    override fun toString(): String {
        return buildString {
            append("ShadowGraphicsLayerElement(")
            append("elevation=$elevation, ")
            append("shape=$shape, ")
            append("clip=$clip, ")
            append("ambientColor=${ColorValue2.describe(ambientColor)}, ")
            append("spotColor=${ColorValue2.describe(spotColor)}")
            append(")")
        }
    }
}
