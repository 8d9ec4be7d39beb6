/*
 * Declares the setters a node exposes for depth, modifier, pointer input and semantics. The
 * companion wraps each setter as a reusable (node, value) lambda.
 */
package unnamed

import androidx.compose.ui.Modifier

interface NodeChangeListener {
    fun setDepth(depth: Int)
    fun setModifier(modifier: IntrinsicMeasurePolicy)
    fun setPointerInput(pointerInput: PointerInputModifier)
    fun setSemantics(semantics: Modifier)

    companion object Presets {
        // Throws an illegal-state error only for a DetachableNode that is deactivated. Any other
        // node passes silently.
        val ApplyCheckLambda = { node: NodeChangeListener ->
            if ((node as? DetachableNode)?.isDeactivated == true) {
                throwIllegalState("Apply is called on deactivated node $node")
            }
        }
        val DepthSetterLambda =
            { node: NodeChangeListener, value: Int -> node.setDepth(value) }
        val ModifierSetterLambda =
            { node: NodeChangeListener, value: IntrinsicMeasurePolicy -> node.setModifier(value) }
        val SemanticsSetterLambda =
            { node: NodeChangeListener, value: Modifier -> node.setSemantics(value) }
        // Builds a new DetachableNode on each call.
        val NodeFactoryLambda = { DetachableNode(2) }
        val NodeFactoryRef = DetachableNode.Factory
        val PointerSetterLambda =
            { node: NodeChangeListener, value: PointerInputModifier ->
                node.setPointerInput(value)
            }
    }
}
