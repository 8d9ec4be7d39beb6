/*
 * Compose modifier element that creates and updates a ThumbNode with an interaction source,
 * checked state and animation spec. create leaves both raw offsets as NaN, meaning no position has
 * been recorded yet. update invalidates semantics when checked flips and creates each offset
 * animatable once its raw offset is known.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.node.ModifierNodeElement

/**
 * As a data class, equality over these three properties lets Compose skip update when nothing
 * changed.
 */
internal data class ThumbElement(
    val interactionSource: MutableInteractionSource,
    val checked: Boolean,
    val animationSpec: AnimationSpec<Float>,
) : ModifierNodeElement<ThumbNode>() {

    override fun create(): ThumbNode {
        val node = ThumbNode(0)
        node.interactionSource = interactionSource
        node.checked = checked
        node.animationSpec = animationSpec
        node.rawOffsetX = Float.NaN
        node.rawOffsetY = Float.NaN
        return node
    }

    override fun update(node: ThumbNode) {
        node.interactionSource = interactionSource
        // Compared before assignment, so semantics are invalidated only on a real change.
        if (node.checked != checked) {
            layoutNodeOf(node).invalidateSemantics()
        }
        node.checked = checked
        node.animationSpec = animationSpec
        // Built once, starting at the recorded offset; later updates keep the existing animatable.
        if (node.offsetXAnimation == null && !node.rawOffsetX.isNaN()) {
            val s = createDefaultAnimatable(node.rawOffsetX)
            node.offsetXAnimation = s
        }
        if (node.offsetYAnimation == null && !node.rawOffsetY.isNaN()) {
            val s2 = createDefaultAnimatable(node.rawOffsetY)
            node.offsetYAnimation = s2
        }
    }
}
