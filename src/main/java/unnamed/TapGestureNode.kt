/*
 * Modifier node that runs a pointer gesture on its delegated pointer input node and calls onClick
 * when that gesture gets through its checks. Before the click it requests focus on a focus target,
 * unless the node is already pressed. pressed is copied from focus state in onFocusChanged. The
 * gesture reads it to choose the pass it listens on and to skip the focus search. Pointer events
 * and cancellation are forwarded to the delegate. The node also reports a touch target built from
 * 10 and 40 converted to pixels.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class TapGestureNode(var onClick: () -> Unit) :
    ql5(),
    ync,
    StateListener2,
    wi7 {

    /**
     * Built when the node is constructed so that init can delegate to it; the block below holds
     * the whole gesture and runs inside ActionRunner.awaitGesture.
     */
    val pointerInputNode: PointerInputNode =
        PointerInputHelpers.pointerInput(
            PointerInputEventHandler {
                ActionRunner.awaitGesture(this) {
                    // Waits for a down that no one has consumed yet, observed on the Initial pass.
                    val down = ActionDispatcher.awaitFirstDown(
                        receiver = this,
                        requireUnconsumed = true,
                        pass = SourceRef.Initial,
                    )
                    // Only pointer types 3 and 4 start this gesture.
                    if (down.type != 3 && down.type != 4) return@awaitGesture

                    // The upper bounds are exclusive, so a down on the right or bottom edge counts
                    // as outside: with a width of 100, x = 99.5 is inside and x = 100 is outside.
                    val outsideBounds =
                        !(
                            down.position.x >= 0f &&
                                down.position.x < size.width &&
                                down.position.y >= 0f &&
                                down.position.y < size.height
                            )
                    // The Main pass is used only for a down outside the bounds on a node that is
                    // not pressed; every other case reads later events on the Initial pass.
                    val traversal = if (pressed || !outsideBounds) SourceRef.Initial else SourceRef.Main

                    var event = awaitPointerEvent(traversal)
                    var canceled = false
                    // Follows the same pointer until it is gone, exceeds the long-press timeout,
                    // gets classification 2, or moves beyond touch slop.
                    while (true) {
                        val currentEvent = event
                        val change = currentEvent.pointers.firstOrNull { !it.isConsumed && it.id == down.id && it.pressed }
                        // No matching unconsumed pressed change means the pointer lifted or
                        // someone consumed it, and upOrCancel below is then null as well.
                        if (change == null) {
                            canceled = false
                            break
                        } else if (change.uptimeMillis - down.uptimeMillis >= viewConfiguration.longPressTimeoutMillis) {
                            canceled = true
                            break
                        } else if (currentEvent.classification == 2) {
                            canceled = true
                            break
                        } else if (PackedOffset2.distance(PackedOffset2.minus(change.position, down.position)) > viewConfiguration.touchSlop) {
                            canceled = false
                            break
                        }
                        // Later events are read on the same pass chosen for the first one.
                        event = awaitPointerEvent(traversal)
                    }

                    val upOrCancel = event.pointers.firstOrNull { !it.isConsumed && it.id == down.id && it.pressed }
                    // Only the touch slop branch above leaves a pressed pointer with canceled
                    // false, so that is the only exit of the loop that reaches the click.
                    if (upOrCancel == null || canceled) return@awaitGesture

                    // The focus search runs only when the node is not pressed; the click happens
                    // in both cases.
                    if (!pressed) {
                        // Request focus on the first focus target found in this node, its delegates or its subtree.
                        var current: UiModifier.Element? = this@TapGestureNode.node
                        var pending: NodeVector<UiModifier.Element>? = null
                        // First walks this node and its delegate chain; pending queues the extra
                        // delegates whenever more than one has the 0x400 bit.
                        while (true) {
                            // When that walk runs out, the search falls back to the child
                            // subtrees, which requires the node to be attached.
                            if (current == null) {
                                if (!this@TapGestureNode.node.isAttached) {
                                    NodePreconditions.throwIllegalState("visitChildren called on an unattached node")
                                }
                                // branches is a stack of subtrees still to visit, seeded with the
                                // first child, or with what nl5.addChildNodes supplies when there
                                // is no child.
                                val branches = NodeVector<UiModifier.Element>(arrayOfNulls(16), 0)
                                val firstChild = this@TapGestureNode.node.child
                                if (firstChild == null) {
                                    nl5.addChildNodes(branches, this@TapGestureNode.node)
                                } else {
                                    branches.add(firstChild)
                                }
                                branchLoop@ while (true) {
                                    var remaining = branches.size
                                    if (remaining == 0) break
                                    remaining--
                                    val removed = branches.removeAt(remaining)
                                    // If the aggregate kind set lacks 0x400, nothing in this chain
                                    // matches, so its child nodes are pushed and the chain is
                                    // skipped.
                                    if ((removed.aggregateChildKindSet and 0x400) == 0) {
                                        nl5.addChildNodes(branches, removed)
                                        continue
                                    }
                                    var entry: UiModifier.Element? = removed
                                    chainLoop@ while (true) {
                                        if (entry == null) continue@branchLoop
                                        // The first element in the chain with the 0x400 bit ends
                                        // the search of this branch, whether or not a focus target
                                        // turns up under it.
                                        if ((entry.kindSet and 0x400) != 0) {
                                            var delegates: NodeVector<UiModifier.Element>? = null
                                            while (entry != null) {
                                                if (entry is FocusRequestTarget) {
                                                    entry.requestFocus(7)
                                                    break@chainLoop
                                                }
                                                // A delegating element is replaced by its delegates
                                                // that carry the 0x400 bit. A single such delegate
                                                // is walked directly, while several are queued in
                                                // delegates.
                                                if ((entry.kindSet and 0x400) != 0 && entry is ql5) {
                                                    var delegateNode = entry.delegateHead
                                                    var count = 0
                                                    while (delegateNode != null) {
                                                        if ((delegateNode.kindSet and 0x400) != 0) {
                                                            count++
                                                            if (count == 1) {
                                                                entry = delegateNode
                                                            } else {
                                                                if (delegates == null) {
                                                                    delegates = NodeVector(arrayOfNulls(16), 0)
                                                                }
                                                                if (entry != null) {
                                                                    delegates.add(entry)
                                                                    entry = null
                                                                }
                                                                delegates.add(delegateNode)
                                                            }
                                                        }
                                                        delegateNode = delegateNode.child
                                                    }
                                                    if (count == 1) continue
                                                }
                                                // The walk moves on to the next queued delegate
                                                // through nl5.popNode.
                                                entry = nl5.popNode(delegates)
                                            }
                                            continue@branchLoop
                                        }
                                        entry = entry.child
                                    }
                                    // Reached only after a focus target was found, and it ends the
                                    // search of the subtrees.
                                    break
                                }
                                break
                            }
                            // A focus target found on this node or its delegates stops the search
                            // before any subtree is visited.
                            if (current is FocusRequestTarget) {
                                current.requestFocus(7)
                                break
                            }
                            // The delegate expansion works as in the subtree search, using pending
                            // as the queue.
                            if ((current.kindSet and 0x400) != 0 && current is ql5) {
                                var delegateNode = current.delegateHead
                                var count = 0
                                while (delegateNode != null) {
                                    if ((delegateNode.kindSet and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegateNode
                                        } else {
                                            if (pending == null) {
                                                pending = NodeVector(arrayOfNulls(16), 0)
                                            }
                                            if (current != null) {
                                                pending.add(current)
                                                current = null
                                            }
                                            pending.add(delegateNode)
                                        }
                                    }
                                    delegateNode = delegateNode.child
                                }
                                if (count == 1) continue
                            }
                            current = nl5.popNode(pending)
                        }
                    }
                    // onClick runs only after the focus request has been made, whenever one was
                    // needed.
                    onClick()

                    // Consumes the change that passed the checks, then consumes each further
                    // pressed change of that pointer on the Initial pass until it is released.
                    upOrCancel.consume()
                    var consumedEvent = awaitPointerEvent(SourceRef.Initial)
                    while (true) {
                        val consumedPointer = consumedEvent.pointers.firstOrNull { !it.isConsumed && it.id == down.id && it.pressed }
                        if (consumedPointer == null) break
                        consumedPointer.consume()
                        consumedEvent = awaitPointerEvent(SourceRef.Initial)
                    }
                }
            },
        )

    /**
     * Converts 10 and 40 to pixels at the layout node's density and packs them into one Long in
     * alternating order, 10, 40, 10, 40.
     */
    override fun getTouchTargetSize(): Long {
        val density = nl5.requireLayoutNode(this).density
        val arcPaddingTop = jy5(10f)
        val arcPaddingBottom = jy5(40f)
        return TouchExpansion.pack(
            density.roundToPx(arcPaddingTop),
            density.roundToPx(arcPaddingBottom),
            density.roundToPx(arcPaddingTop),
            density.roundToPx(arcPaddingBottom),
        )
    }

    /**
     * Copied from focus state in onFocusChanged; the gesture reads it when choosing a pass and
     * when deciding whether to search for focus.
     */
    var pressed = false

    /**
     * Registers pointerInputNode as a delegate of this node.
     */
    init {
        delegate(pointerInputNode)
    }

    /**
     * Pointer events are passed to the delegated pointer input node without change.
     */
    override fun onPointerEvent(pointerEvent: PointerEventClassifier, pass: SourceRef, bounds: Long) {
        pointerInputNode.onPointerEvent(pointerEvent, pass, bounds)
    }

    override fun onFocusChanged(focusState: zi7) {
        pressed = focusState.isFocused
    }

    /**
     * Cancellation is passed on to the same delegate, so its gesture block sees it.
     */
    override fun onCancelPointerInput() {
        pointerInputNode.onCancelPointerInput()
    }
}
