/*
 * Modifier node that routes drag-and-drop events either to a nested DragAndDropTargetNode under
 * the pointer, held in activeTarget, or to its own delegate. updateDragTarget keeps activeTarget
 * current and sends entered, update and exited calls so that the newly entered side always hears
 * entered before the side being left hears exited. Started and entered events go to delegate when
 * it is set and otherwise to activeTarget. A drop prefers activeTarget. Exited goes to both and
 * clears activeTarget. traverseDragEvent and onDetach drop both references.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref

class DragAndDropTargetNode(
    val selector: ((DragDropEvent) -> DropTarget)? = null,
) : Modifier.Node(), ValueSource, DropTarget, GestureSurface, PointerHandler {
    val nodeKey: Any = SizeTokens.TRAVERSE_KEY
    /**
     * Nested node that currently holds the pointer; null when no nested target contains it.
     */
    var activeTarget: DragAndDropTargetNode? = null
    /**
     * Target this node serves itself; cleared by onDetach and by ClearTargetsVisitor.
     */
    var delegate: DropTarget? = null
    var timestamp: Long = 0L

    override fun dispatchDragStarted(event: DragDropEvent) {
        val current: DropTarget? = delegate
        if (current == null) {
            activeTarget?.dispatchDragStarted(event)
            return
        }
        current.dispatchDragStarted(event)
    }

    override fun dispatchDragEntered(event: DragDropEvent) {
        val current: DropTarget? = delegate
        if (current == null) {
            activeTarget?.dispatchDragEntered(event)
            return
        }
        current.dispatchDragEntered(event)
    }

    override fun updateDragTarget(event: DragDropEvent) {
        val target: DragAndDropTargetNode? = activeTarget
        // The cached child is kept while its bounds still contain the pointer; otherwise the
        // subtree is searched for the first interested match, and a detached node finds nothing.
        val nextTarget: DragAndDropTargetNode? = if (target == null || !DropTargetBounds.matches(target, DragEventUtils.position(event))) {
            var discoveredTarget: DragAndDropTargetNode? = null
            if (!node.isAttached) {
                discoveredTarget = null
            } else {
                val targetRef = Ref.ObjectRef<ValueSource>()
                TreeTraversal.visitSubtreeOfSameType(this, FindDropTargetVisitor(targetRef, this, event))
                discoveredTarget = targetRef.element as DragAndDropTargetNode?
            }
            discoveredTarget
        } else {
            target
        }
        // Pointer moved from this node into a child: the child gets entered and the update before
        // delegate gets exited.
        if (nextTarget != null && target == null) {
            nextTarget.dispatchDragEntered(event)
            nextTarget.updateDragTarget(event)
            delegate?.dispatchDragExited(event)
        } else if (nextTarget == null && target != null) {
            delegate?.dispatchDragEntered(event)
            delegate?.updateDragTarget(event)
            target.dispatchDragExited(event)
        } else if (nextTarget != target) {
            nextTarget?.dispatchDragEntered(event)
            nextTarget?.updateDragTarget(event)
            target?.dispatchDragExited(event)
        } else if (nextTarget != null) {
            nextTarget.updateDragTarget(event)
        } else {
            delegate?.updateDragTarget(event)
        }
        // Stored only after all notifications, so the branches above compare against the previous
        // child.
        activeTarget = nextTarget
    }

    override fun dispatchDragExited(event: DragDropEvent) {
        // delegate itself is kept, so a later enter still reaches it.
        delegate?.dispatchDragExited(event)
        activeTarget?.dispatchDragExited(event)
        activeTarget = null
    }

    /**
     * Unlike started and entered, a drop prefers the active child over delegate; it returns false
     * when neither exists.
     */
    override fun dispatchDrop(event: DragDropEvent): Boolean {
        val target: DragAndDropTargetNode? = activeTarget
        if (target == null) {
            val current: DropTarget? = delegate
            return if (current == null) {
                false
            } else {
                current.dispatchDrop(event)
            }
        } else {
            return target.dispatchDrop(event)
        }
    }

    override fun traverseDragEvent(event: DragDropEvent) {
        val visitor = ClearTargetsVisitor(event)
        // The visitor runs on this node first; a detached node yields
        // SkipSubtreeAndContinueTraversal, which is not ContinueTraversal, so nothing below is
        // visited.
        if (visitor(this) != TraversalResult.ContinueTraversal) {
            return
        } else {
            TreeTraversal.visitSubtreeOfSameType(this, visitor)
        }
    }

    override fun onDragDelta(delta: Long) {
        timestamp = delta
    }

    override fun onDetach() {
        delegate = null
        activeTarget = null
    }

    override fun getValue(): Any? {
        return nodeKey
    }

    // Stops at the first interested node whose bounds contain the event position.
    class FindDropTargetVisitor(
        private val result: Ref.ObjectRef<ValueSource>,
        private val node: DragAndDropTargetNode,
        private val event: DragDropEvent,
    ) : (ValueSource) -> TraversalResult {
        override fun invoke(value: ValueSource): TraversalResult {
            val target: DragAndDropTargetNode = value as DragAndDropTargetNode
            val dndManager: DragAndDropManager = LayoutInvalidator.requireOwner(node).getDragAndDropManager()
            if (dndManager.isInterestedTarget(target) && DropTargetBounds.matches(target, DragEventUtils.position(event))) {
                result.element = value
                return TraversalResult.CancelTraversal
            }
            return TraversalResult.ContinueTraversal
        }
    }

    class ClearTargetsVisitor(
        private val event: DragDropEvent,
    ) : (DragAndDropTargetNode) -> TraversalResult {
        override fun invoke(value: DragAndDropTargetNode): TraversalResult {
            // Detached nodes and their whole subtrees are left untouched.
            if (!value.node.isAttached) {
                return TraversalResult.SkipSubtreeAndContinueTraversal
            }
            // Delegate clears its own targets before this node forgets it.
            value.delegate?.traverseDragEvent(event)
            value.delegate = null
            value.activeTarget = null
            return TraversalResult.ContinueTraversal
        }
    }
}
