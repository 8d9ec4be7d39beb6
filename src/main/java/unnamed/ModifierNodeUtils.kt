/*
 * Works out bit sets that record which node interfaces a modifier element or node implements, and
 * uses those bits to pick which host invalidations to run. `getCachedNodeKind` and
 * `calculateAggregateKind` build the bits, and results per class are kept in `nodeKindCache`.
 * `propagateNodeChanges` splits a kind mask between a delegating node and its delegate chain, and
 * `applyNodeSideEffects` does the per-bit work for one node. The `action` value changes that work:
 * 0 runs only for nodes whose `shouldAutoInvalidate` is true. 1 and 2 move `pendingCount` in
 * opposite directions, and only 2 releases a coordinator and disposes a `DrawNode`.
 */
package unnamed

import unnamed.Modifier.ModifierNode
import androidx.compose.ui.Modifier

object ModifierNodeUtils {
    /**
     * One shared cache keyed by node class. Entries are only added, in `getCachedNodeKind`, and
     * are never removed here.
     */
    val nodeKindCache = NodeKindMapFactory.create<Any>()

    /**
     * The result is not cached. Each call re-tests every interface, so an element that is both
     * `DrawModifierNode2` and `ObserverNode` gives 3 | 4 = 7.
     */
    fun computeNodeKind(element: Modifier.Element): Int {
        var flags = 0

        // Bit 1 is always set, so the result is never 0.
        flags = flags or if (element is DrawModifierNode2) 3 else 1

        if (element is ObserverNode) flags = flags or 4
        if (element is RegistryResumedState) flags = flags or 8

        if (element is PointerInputNode) flags = flags or 0x10

        // Either of these two interfaces sets the same bit 0x20.
        if (element is TimePickerCallback || element is KeyedValue) {
            flags = flags or 0x20
        }

        if (element is AppEventListener) flags = flags or 0x1000
        if (element is ObservableMarker) flags = flags or 0x800
        if (element is ParentDataMarker) flags = flags or 0x100
        if (element is ActionNode) flags = flags or 0x40
        if (element is ItemUpdateListener) flags = flags or 0x400000

        if (element is PointerCallbackNode) flags = flags or 0x80
        if (element is MeasureNode2) flags = flags or 0x80000


        return flags
    }

    /**
     * A non-zero `kindSet` already on the node wins. Otherwise a result is looked up by the node's
     * class, and only on a miss is it computed and cached.
     */
    fun getCachedNodeKind(node: ModifierNode): Int {
        val precomputed = node.kindSet
        if (precomputed != 0) return precomputed

        val cacheKey = node::class.java
        val existingIndex = nodeKindCache.indexOf(cacheKey)
        if (existingIndex >= 0) return nodeKindCache.values[existingIndex]

        // As in `computeNodeKind`, bit 1 is always set, so a computed value is never 0.
        var flags = if (node is LayoutAwareNode2) 3 else 1
        if (node is ScreenEventListener) flags = flags or 4
        if (node is ModifierNodeListener) flags = flags or 8
        if (node is PointerInputHandler) flags = flags or 0x10
        if (node is LocalValueNode) flags = flags or 0x20
        if (node is ActionHandler3) flags = flags or 0x40
        // `PlacementNode` sets 0x400000 together with 0x80, so the `PositionAwareNode` branch adds
        // 0x80 only to nodes that are not `PlacementNode`.
        if (node is PlacementNode) {
            flags = flags or 0x400080
        } else if (node is PositionAwareNode) {
            flags = flags or 0x80
        }
        if (node is ParentDataNode) flags = flags or 0x100
        if (node is BoundsNode) flags = flags or 0x200
        if (node is FocusTarget) flags = flags or 0x400
        if (node is ObservableListener) flags = flags or 0x800
        if (node is StateListener2) flags = flags or 0x1000
        if (node is KeyInputNode) flags = flags or 0x2000
        if (node is RotaryInputNode) flags = flags or 0x4000
        if (node is CompositionLocalNode) flags = flags or 0x8000
        if (node is SoftKeyboardNode) flags = flags or 0x20000
        if (node is TraversableNode) flags = flags or 0x40000
        if (node is MeasureNode2) flags = flags or 0x80000
        if (node is TextInputNode) flags = flags or 0x100000
        if (node is DrawNode) flags = flags or 0x200000
        if (node is ScrollCaptureNode) flags = flags or 0x800000

        // Every node of the same class now reuses this value. This holds only while the flags
        // depend on the class alone, which is true of the type checks above.
        return flags.also {
            nodeKindCache.put(it, cacheKey)
        }
    }


    /**
     * For a delegating node, the result is its own `aggregateKindSet` ORed with the recursive
     * result of each delegate along the `head`/`next` chain. Any other node falls back to its
     * class flags.
     */
    fun calculateAggregateKind(node: ModifierNode): Int = when (node) {
        is DelegatingNode -> {
            var kind = node.aggregateKindSet
            var child = node.head
            while (child != null) {
                kind = kind or calculateAggregateKind(child)
                child = child.next
            }
            kind
        }

        else -> getCachedNodeKind(node)
    }

    /**
     * For example, 0x400081 gives true and 0x3 gives false.
     */
    fun hasInvalidationFlags(kind: Int): Boolean =
        kind and 0x80 != 0 ||
                kind and 0x400000 != 0

    /**
     * A delegating node handles only the kinds in its aggregate, and its delegates receive the
     * rest. With `kindMask` -1 and an aggregate of 0x3, the node gets 0x3 and each delegate gets
     * every bit except 0x3.
     */
    fun propagateNodeChanges(start: ModifierNode, kindMask: Int, propagationContext: Int) {
        if (start is DelegatingNode) {
            val aggregate = start.aggregateKindSet
            applyNodeSideEffects(
                node = start,
                kindMask = kindMask and aggregate,
                action = propagationContext
            )

            // Removing the aggregate bits keeps the same kind from being applied both to this node
            // and to a delegate.
            val remainingKinds = kindMask and aggregate.inv()
            var child = start.head
            while (child != null) {
                propagateNodeChanges(child, remainingKinds, propagationContext)
                child = child.next
            }
        } else {
            applyNodeSideEffects(
                node = start,
                kindMask = kindMask and start.kindSet,
                action = propagationContext
            )
        }
    }

    /**
     * Each bit that is set in `kindMask` and matches the node's type triggers its own side effect.
     * The checks are independent, so several can fire for one node.
     */
    fun applyNodeSideEffects(node: ModifierNode, kindMask: Int, action: Int) {
        // With `action` 0, nodes that don't opt in through `shouldAutoInvalidate` are skipped
        // entirely.
        if (action == 0 && !node.shouldAutoInvalidate()) return

        if (kindMask and 2 != 0 &&
            node is LayoutAwareNode2
        ) {
            HostContext.of(node).invalidate()

            // Only `action` 2 releases the coordinator fetched with argument 2, after the
            // invalidate call.
            if (action == 2) {
                HostContext.coordinatorOf(node, 2).release()
            }
        }

        // Bits 0x80 and 0x400000 (see `hasInvalidationFlags`) are skipped when `action` is 2.
        if (kindMask and 0x80 != 0 &&
            action != 2
        ) {
            HostContext.of(node).invalidate()
        }

        if (kindMask and 0x400000 != 0 &&
            action != 2
        ) {
            HostContext.of(node).requestRelayout(false)
        }


        // `action` 1 raises `pendingCount` by one and `action` 2 lowers it by one. `action` 0
        // leaves it as it is.
        if (kindMask and 0x100 != 0 && node is ParentDataNode) {
            when (action) {
                1 -> {
                    val host = HostContext.of(node)
                    host.updatePendingCount(host.pendingCount + 1)
                }
                2 -> {
                    val host = HostContext.of(node)
                    host.updatePendingCount(host.pendingCount - 1)
                }
            }

            if (action != 2) {
                val host = HostContext.of(node)
                // Scheduling happens only when work is pending and the host is attached and
                // neither measuring nor laying out.
                if (host.pendingCount != 0 && !host.isMeasuring() && !host.isLayingOut() && !host.detached) {
                    NodeOwners.of(host).schedule(host)
                }
            }
        }


        if (kindMask and 4 != 0 && node is ScreenEventListener) {
            ScreenEvents.invalidate(node)
        }

        if (kindMask and 8 != 0 && node is ModifierNodeListener) {
            HostContext.of(node).listenersDirty = true
        }

        if (kindMask and 0x40 != 0 && node is ActionHandler3) {
            val coordinatorHolder = HostContext.of(node).coordinatorHolder
            coordinatorHolder.layoutNode.dirty = true
            coordinatorHolder.wrapped?.dirty = true

        }

        // `PropertyProbe` is a shared object. `result` is cleared first, so a non-null value
        // afterwards can only have been set by this `applyProperties` call.
        if (kindMask and 0x800 != 0 && node is ObservableListener) {
            PropertyProbe.result = null
            node.applyProperties(PropertyProbe)
            if (PropertyProbe.result != null) {
                if (!node.node().isAttached) {
                    NodeChecks.fail("visitChildren called on an unattached node")
                }
                // Walks the descendants of kind 0x400 and hands each focus target to its focus owner.
                val stack = ArrayVector(arrayOfNulls<ModifierNode>(16), 0)
                // If the node has no `next`, the stack is seeded through `HostContext.addChildren`
                // instead.
                val firstChild = node.node().next
                if (firstChild == null) {
                    HostContext.addChildren(stack, node.node())
                } else {
                    stack.add(firstChild)
                }
                while (true) {
                    val size = stack.size
                    if (size == 0) {
                        break
                    }
                    val popped = stack.removeAt(size - 1) as ModifierNode
                    // If `childKindSet` lacks bit 0x400, only the popped node's children are
                    // pushed. Otherwise the `next` chain from the popped node is scanned.
                    if (popped.childKindSet and 0x400 == 0) {
                        HostContext.addChildren(stack, popped)
                        continue
                    }
                    var current: ModifierNode? = popped
                    while (current != null) {
                        // Only the first node in the chain with bit 0x400 is handled, because of
                        // the `break` below.
                        if (current.kindSet and 0x400 != 0) {
                            var pending: ArrayVector<ModifierNode>? = null
                            var target: ModifierNode? = current
                            while (target != null) {
                                if (target is FocusTarget) {
                                    HostContext.ownerOf(target).focusOwner.updateChildFocusProperties(target)
                                } else if (target.kindSet and 0x400 != 0 && target is DelegatingNode) {
                                    var delegate = target.head
                                    var count = 0
                                    while (delegate != null) {
                                        if (delegate.kindSet and 0x400 != 0) {
                                            count++
                                            if (count == 1) {
                                                target = delegate
                                            } else {
                                                if (pending == null) {
                                                    pending = ArrayVector(arrayOfNulls<ModifierNode>(16), 0)
                                                }
                                                if (target != null) {
                                                    pending.add(target)
                                                    target = null
                                                }
                                                pending.add(delegate)
                                            }
                                        }
                                        delegate = delegate.next
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // The next target comes from `pending`. The inner loop ends once
                                // this yields null.
                                target = HostContext.pop(pending)
                            }
                            break
                        }
                        current = current.next
                    }
                }
            }
        }

        // Bit 0x1000 on a `StateListener2` removes it as a focus target for every action value.
        if (kindMask and 0x1000 != 0 && node is StateListener2) {
            HostContext.ownerOf(node).focusOwner.removeFocusTarget(node)
        }


        // Disposal needs bit 0x200000, a `DrawNode` and `action` 2.
        if (kindMask and 0x200000 != 0 && node is DrawNode && action == 2) {
            node.dispose()
        }

    }

    /**
     * Fails unless the node is attached. It then sends every kind bit (-1) with `action` 0, so
     * only nodes whose `shouldAutoInvalidate` is true do any work.
     */
    fun autoInvalidateNode(node: ModifierNode) {
        if (!node.isAttached) {
            NodeChecks.fail("autoInvalidateUpdatedNode called on unattached node")
        }
        propagateNodeChanges(
            start = node,
            kindMask = -1,
            propagationContext = 0
        )
    }
}
