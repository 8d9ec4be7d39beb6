package unnamed

import kotlin.jvm.internal.Ref

internal class DragAndDropStartLambda(
    private val dragEvent: DragEvent,
    private val target: DragAndDropTargetNode,
    private val hasTarget: Ref.BooleanRef,
) : (DragAndDropTargetNode) -> TraversalControl {

    override fun invoke(targetNode: DragAndDropTargetNode): TraversalControl {
        with(targetNode) {
            // Nodes without a drag session are skipped together with their whole subtree.
            if (!hasDragSession) return TraversalControl.SkipSubtreeAndContinueTraversal

            if (delegate != null) {
                throwIllegalStateException(
                    "DragAndDropTarget self reference must be null at the start of a drag and drop session"
                )
            }
            // A null selector or selector result means this node declines the drag.
            delegate = selector?.invoke(dragEvent)

            // If a delegate was found for this node, register the target
            // node with the DragAndDropManager.
            if (delegate != null) {
                target.requireOwner().dragAndDropManager.register(targetNode)
            }
            // Record whether any visited node accepted the session.
            hasTarget.element = hasTarget.element || delegate != null

            // Traversal always continues, so every node with a session gets asked.
            return TraversalControl.ContinueTraversal
        }
    }
}
