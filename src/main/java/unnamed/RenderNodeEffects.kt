/*
 * Sets an optional render effect on a RenderNode. The platform effect is created only once and
 * cached on the effect object for reuse.
 */
package unnamed

import android.graphics.RenderNode

object RenderNodeEffects {
    @JvmStatic
    fun applyRenderEffect(node: RenderNode, effect: RenderEffect2?) {
        val composeRenderEffect = effect?.renderEffect
        val renderEffect = if (effect != null && composeRenderEffect == null) {
            effect.createRenderEffect().also { effect.renderEffect = it }
        } else {
            composeRenderEffect
        }
        // A null effect passes null, which clears any effect on the node.
        node.setRenderEffect(renderEffect)
    }
}
