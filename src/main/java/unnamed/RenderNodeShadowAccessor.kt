/*
 * Static helpers that read and write a RenderNode's spot and ambient shadow colors as color ints.
 */
package unnamed

import android.view.RenderNode

object RenderNodeShadowAccessor {
    fun getSpotShadowColor(node: RenderNode): Int = node.spotShadowColor

    fun getAmbientShadowColor(node: RenderNode): Int = node.ambientShadowColor

    fun setSpotShadowColor(node: RenderNode, color: Int) {
        node.spotShadowColor = color
    }

    fun setAmbientShadowColor(node: RenderNode, color: Int) {
        node.ambientShadowColor = color
    }
}
