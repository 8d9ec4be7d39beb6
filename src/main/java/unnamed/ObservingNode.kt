/*
 * A modifier node that traverses nodes under the observer key, with a receiver action on pointer
 * events and a detach action on detach.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class ObservingNode : Modifier.ModifierNode, ModifierNodeListener {
    lateinit var state: ObservingState

    /**
     * Always throws; instances are built with the Int constructor.
     */
    constructor() : super() {
        throw NullPointerException()
    }

    constructor(variant: Int) : super()

    override fun onPointerEvent(receiver: TypedValueSetter) {
        NodeTraversal.traverse(this, TraversalKeys.observer, ReceiverAction(receiver, 1))
    }

    override fun onDetach() {
        NodeTraversal.traverse(this, TraversalKeys.observer, DetachAction(0))
    }
}
