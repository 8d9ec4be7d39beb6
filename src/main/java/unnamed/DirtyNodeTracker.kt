/*
 * Batches modifier local invalidations. The four public lists hold pairs matched by index:
 * layoutNodes with the keys in modifierLocalNodes, and modifierLocalTargets with the keys in
 * modifierLocalKeys. flush posts at most one callback to the host view while one is pending. When
 * that callback runs, each attached entry is walked with visitSubtreeIf, and the readers found are
 * gathered in one set. The lists are then cleared and each collected layout node is notified once.
 */
package unnamed

import java.util.HashSet
import androidx.compose.ui.Modifier

// Collects modifier local changes and resolves them in one pass once the host runs the posted callback.
class DirtyNodeTracker(val view: HostView) {
    /**
     * True from the post in flush until the callback starts; flush calls in that window post
     * nothing, since the pending callback reads the same lists.
     */
    var scheduled = false
    /**
     * Read by index together with modifierLocalNodes, which holds the keys, so both lists must
     * grow in step.
     */
    val layoutNodes = NodeList(arrayOfNulls<LayoutNode>(16), 0)
    val modifierLocalNodes = NodeList(arrayOfNulls<ModifierLocalKey<*>>(16), 0)
    /**
     * Paired by index with modifierLocalKeys; the node of each target here is the starting point
     * of a walk.
     */
    val modifierLocalTargets = NodeList(arrayOfNulls<DetachableNode>(16), 0)
    val modifierLocalKeys = NodeList(arrayOfNulls<ModifierLocalKey<*>>(16), 0)

    fun flush() {
        if (!scheduled) {
            scheduled = true
            view.post {
                dispatchInvalidations()
            }
        }
    }

    private fun dispatchInvalidations() {
        // Reset before the walk, so a flush made during onModifierLocalsChanged posts a fresh
        // callback instead of being swallowed.
        scheduled = false
        // These locals are references to the field lists, not copies, so the clear() calls below
        // empty the fields themselves.
        val startLayoutNodes = layoutNodes
        val startLayoutNodeKeys = modifierLocalNodes
        val startTargetNodes = modifierLocalTargets
        val startTargetKeys = modifierLocalKeys
        // A set, so a layout node reached from several entries or keys is notified only once.
        val hashSet = HashSet<LayoutNode>()
        for (i in 0 until startTargetNodes.size) {
            val detachableNode = startTargetNodes.content[i] as DetachableNode
            val key = startTargetKeys.content[i] as ModifierLocalKey<*>
            val nextNode = detachableNode.node
            // Detached targets are skipped because visitSubtreeIf requires an attached start node.
            if (nextNode.isAttached) {
                visitSubtreeIf(nextNode, key, hashSet)
            }
        }
        startTargetNodes.clear()
        startTargetKeys.clear()

        for (i in 0 until startLayoutNodes.size) {
            val layoutNode = startLayoutNodes.content[i] as LayoutNode
            val key = startLayoutNodeKeys.content[i] as ModifierLocalKey<*>
            if (layoutNode.isAttached) {
                visitSubtreeIf(layoutNode, key, hashSet)
            }
        }
        startLayoutNodes.clear()
        startLayoutNodeKeys.clear()

        // Notifications run only after every walk has finished and both pairs of lists are
        // cleared.
        for (layoutNode in hashSet) {
            layoutNode.onModifierLocalsChanged()
        }
    }

    companion object {
        // Walks the subtree below [node] and collects the nodes that read [key]; a subtree that
        // provides [key] itself is skipped.
        @JvmStatic
        fun visitSubtreeIf(
            node: Modifier.Node,
            key: ModifierLocalKey<*>,
            result: HashSet<LayoutNode>
        ) {
            // Precondition: the start node must be attached; otherwise RuntimeChecks.illegalState
            // is called.
            if (!node.node.isAttached) {
                RuntimeChecks.illegalState("visitSubtreeIf called on an unattached node")
            }
            val visitQueue = NodeList(arrayOfNulls<Modifier.Node>(16), 0)
            val root = node.node
            val firstChild = root.child
            // The walk starts from the root's first child when there is one; a childless root is
            // handed to addList instead.
            if (firstChild == null) {
                visitQueue.addList(root)
            } else {
                visitQueue.add(firstChild)
            }

            outer@ while (true) {
                val queueSize = visitQueue.size
                if (queueSize == 0) {
                    return
                }
                // Pops from the end of the list, so nodes are visited in stack order, depth first.
                val currentNode = visitQueue.removeAt(queueSize - 1)
                // 0x20 is the kind bit of modifier local nodes.
                if ((currentNode.aggregateChildKindSet and 0x20) != 0) {
                    // Reached only when the aggregate bit is set; otherwise control goes straight
                    // to addList for currentNode.
                    var next: Modifier.Node? = currentNode
                    while (next != null) {
                        // The chain scan stops at the first unattached node, and the nodes after
                        // it are not examined.
                        if (next.isAttached) {
                            if ((next.kindSet and 0x20) != 0) {
                                var activeNode: Modifier.Node? = next
                                var delegatingQueue: NodeList<Modifier.Node>? = null
                                while (activeNode != null) {
                                    if (activeNode is ModifierLocalModifierNode) {
                                        // A node is recorded only if it is a LayoutNode tagged as
                                        // a ModifierLocalReader whose dependencies include the
                                        // key.
                                        if (activeNode is LayoutNode && activeNode.tag is ModifierLocalReader && activeNode.dependencies.contains(key)) {
                                            result.add(activeNode)
                                        }
                                        // A node that provides the key itself shadows it, so the
                                        // outer loop moves on without calling addList for this
                                        // currentNode.
                                        if (activeNode.providedValues.contains(key)) {
                                            continue@outer
                                        }
                                    } else if ((activeNode.kindSet and 0x20) != 0 && activeNode is DelegatingNode) {
                                        // Scans the delegate chain. The first delegate with the
                                        // bit becomes activeNode. From the second match on, the
                                        // earlier one and every later match are pushed onto
                                        // delegatingQueue. For example, with matching delegates A
                                        // and B, both end up queued and activeNode is null.
                                        var kindSet = 0
                                        var delegateHead: Modifier.Node? = activeNode.delegate
                                        while (delegateHead != null) {
                                            if ((delegateHead.kindSet and 0x20) != 0) {
                                                kindSet++
                                                if (kindSet == 1) {
                                                    activeNode = delegateHead
                                                } else {
                                                    if (delegatingQueue == null) {
                                                        delegatingQueue = NodeList(arrayOfNulls<Modifier.Node>(16), 0)
                                                    }
                                                    if (activeNode != null) {
                                                        delegatingQueue.add(activeNode)
                                                        activeNode = null
                                                    }
                                                    delegatingQueue.add(delegateHead)
                                                }
                                            }
                                            delegateHead = delegateHead.child
                                        }
                                        // Exactly one match: the loop goes around again on that
                                        // delegate without touching the queue.
                                        if (kindSet == 1) {
                                            continue
                                        }
                                    }
                                    // With zero or several matches the loop continues with
                                    // whatever popOrNull yields, and it ends once that is null.
                                    activeNode = delegatingQueue.popOrNull()
                                }
                            }
                            next = next.child
                        } else {
                            break
                        }
                    }
                }
                visitQueue.addList(currentNode)
            }
        }
    }
}
