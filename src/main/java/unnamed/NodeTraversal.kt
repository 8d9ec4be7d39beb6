/*
 * Searches a modifier node tree for nodes that carry the 0x40000 kind bit and implement
 * ValueSource, comparing each one's value with a key. The ancestor functions climb from a node's
 * parent towards the root and then move to each higher owner from findDetachable and
 * parentDetachable, starting at that owner's nodeState tail; the subtree functions go downward
 * from a node's child using an explicit stack. Inside each candidate node, delegating nodes are
 * expanded with a small NodeList stack, and a single matching delegate is followed directly.
 * deleteTree and zza are separate helpers: a recursive delete for FileSystemType and a flag value
 * read from RemoteFlags.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.IOException
import androidx.compose.ui.Modifier

object NodeTraversal : FlagSource<Int> {

    const val defaultFlags: Int = 0

    /**
     * Deletes every entry under file, each child directory's contents before the directory, but
     * leaves file itself in place. A failure does not stop the walk: the first IOException is kept
     * and rethrown after all children were tried, and later ones are dropped. A
     * FileNotFoundException from listFiles is ignored, so a missing directory deletes nothing and
     * throws nothing.
     */
    @JvmStatic
    fun FileSystemType.deleteTree(file: FileHandle) {
        var wrappedException: IOException? = null
        try {
            for (child in listFiles(file)) {
                try {
                    if (stat(child).isDirectory) {
                        // Recursing first empties the directory so the delete(child) below can
                        // remove it.
                        deleteTree(child)
                    }

                    delete(child)
                } catch (e: IOException) {
                    // Keeps only the first error; the elvis operator leaves an already stored one
                    // in place.
                    wrappedException = wrappedException ?: e
                }
            }
        } catch (e: FileNotFoundException) {
            // Ignored.
        }

        // Thrown only once every child has been tried.
        wrappedException?.let { throw it }
    }

    /**
     * Each call goes through supplier.get(), so the flag is read again every time rather than
     * cached here.
     */
    override fun zza(): Int {
        return RemoteFlags
            .supplier
            .get()
            .zzm()
            .toInt()
    }

    /**
     * Returns the nearest ancestor ValueSource whose value equals key, or null when none matches
     * up to the root; an unattached receiver is rejected through PreconditionErrors first.
     * Ancestors are checked from node.parent upward inside the current owner, then from the tail
     * of each next owner given by parentDetachable.
     */
    @JvmStatic
    fun <T : Any> Modifier.ModifierNode.findAncestor(
        key: T
    ): ValueSource<T>? {
        if (!node.isAttached) {
            PreconditionErrors.throwIllegalState("visitAncestors called on an unattached node")
        }

        var ancestor = node.parent
        var nearestOwner = findDetachable()
        while (nearestOwner != null) {
            // Skips a whole owner when its head's aggregateChildKindSet lacks the 0x40000 bit,
            // since no node in that chain carries it.
            if ((nearestOwner.nodeState.head.aggregateChildKindSet and 0x40000) != 0) {
                while (ancestor != null) {
                    if ((ancestor.kindSet and 0x40000) != 0) {
                        var node: Modifier.ModifierNode? = ancestor
                        var stack: NodeList<Modifier.ModifierNode>? = null
                        while (node != null) {
                            // This is a plain if, not else-if, so a ValueSource whose value does
                            // not match is still examined below as a DelegatingNode.
                            if (node is ValueSource<*>) {
                                if (key == (node as ValueSource<T>).value) {
                                    return node as ValueSource<T>
                                }
                            }
                            if ((node.kindSet and 0x40000) != 0 && node is DelegatingNode) {
                                // Counts delegates that carry the bit. With exactly one, it is
                                // followed directly without allocating; with two or more, the
                                // first (held in singleChild) and every later one are pushed onto
                                // a stack created lazily with room for 16. For delegates A, B, C:
                                // A is held at count 1, A and B are pushed at count 2, C at count
                                // 3, and popNode then returns C first.
                                var count = 0
                                var child: Modifier.ModifierNode? = (node as DelegatingNode).headNode
                                var singleChild: Modifier.ModifierNode? = null
                                while (child != null) {
                                    if ((child.kindSet and 0x40000) != 0) {
                                        count += 1
                                        if (count == 1) {
                                            singleChild = child
                                        } else {
                                            if (stack == null) {
                                                stack = NodeList(arrayOfNulls<Modifier.ModifierNode>(16), 0)
                                            }
                                            if (singleChild != null) {
                                                stack.add(singleChild)
                                                singleChild = null
                                            }
                                            stack.add(child)
                                        }
                                    }
                                    child = child.child
                                }
                                if (count == 1) {
                                    node = singleChild
                                    continue
                                }
                            }
                            // Takes the next pending delegate; the inner loop ends once this
                            // yields null.
                            node = stack.popNode()
                        }
                    }
                    ancestor = ancestor.parent
                }
            }

            // Moves to the next owner up, whose search starts at its tail node.
            nearestOwner = nearestOwner.parentDetachable()
            ancestor = nearestOwner?.nodeState?.tail
        }

        return null
    }

    /**
     * Climbs like findAncestor, but calls predicate on every ancestor whose value equals
     * parentPredicate, nearest first, and stops as soon as predicate returns false; otherwise it
     * runs to the root and returns. createNode() is called once for the attachment check and again
     * for the starting parent.
     */
    @JvmStatic
    fun <T> NodeProvider.visitAncestors(
        parentPredicate: T,
        predicate: (ValueSource<T>) -> Boolean
    ) {
        if (!createNode().isAttached) {
            PreconditionErrors.throwIllegalState("visitAncestors called on an unattached node")
        }

        var ancestor = createNode().parent
        var nearestOwner = findDetachable()
        while (nearestOwner != null) {
            if ((nearestOwner.nodeState.head.aggregateChildKindSet and 0x40000) != 0) {
                while (ancestor != null) {
                    if ((ancestor.kindSet and 0x40000) != 0) {
                        var node: Modifier.ModifierNode? = ancestor
                        var stack: NodeList<Modifier.ModifierNode>? = null
                        while (node != null) {
                            if (node is ValueSource<*>) {
                                // Non-matching ValueSource nodes count as a true result, so they
                                // never end the walk.
                                val shouldContinue = if (parentPredicate == (node as ValueSource<T>).value) {
                                    predicate(node as ValueSource<T>)
                                } else {
                                    true
                                }
                                if (!shouldContinue) {
                                    return
                                }
                            } else if ((node.kindSet and 0x40000) != 0 && node is DelegatingNode) {
                                var count = 0
                                var child: Modifier.ModifierNode? = (node as DelegatingNode).headNode
                                var singleChild: Modifier.ModifierNode? = null
                                while (child != null) {
                                    if ((child.kindSet and 0x40000) != 0) {
                                        count += 1
                                        if (count == 1) {
                                            singleChild = child
                                        } else {
                                            if (stack == null) {
                                                stack = NodeList(arrayOfNulls<Modifier.ModifierNode>(16), 0)
                                            }
                                            if (singleChild != null) {
                                                stack.add(singleChild)
                                                singleChild = null
                                            }
                                            stack.add(child)
                                        }
                                    }
                                    child = child.child
                                }
                                if (count == 1) {
                                    node = singleChild
                                    continue
                                }
                            }
                            node = stack.popNode()
                        }
                    }
                    ancestor = ancestor.parent
                }
            }

            nearestOwner = nearestOwner.parentDetachable()
            ancestor = nearestOwner?.nodeState?.tail
        }
    }

    /**
     * Uses this node's own value as the key and also requires an ancestor's runtime class to equal
     * this one's exactly, so a subclass or superclass with the same value is passed over. The
     * receiver must be a Modifier.ModifierNode, or the cast throws ClassCastException; predicate
     * returning false ends the walk.
     */
    @JvmStatic
    fun <T> ValueSource<T>.visitAncestorsOfSameType(
        predicate: (ValueSource<T>) -> Boolean
    ) {
        val thisNode = this as Modifier.ModifierNode
        if (!thisNode.node.isAttached) {
            PreconditionErrors.throwIllegalState("visitAncestors called on an unattached node")
        }

        // The starting parent is read once, after the attachment check.
        val parent = thisNode.node.parent
        var ancestor = parent
        var nearestOwner = findDetachable()
        while (nearestOwner != null) {
            if ((nearestOwner.nodeState.head.aggregateChildKindSet and 0x40000) != 0) {
                while (ancestor != null) {
                    if ((ancestor.kindSet and 0x40000) != 0) {
                        var node: Modifier.ModifierNode? = ancestor
                        var stack: NodeList<Modifier.ModifierNode>? = null
                        while (node != null) {
                            if (node is ValueSource<*>) {
                                val shouldContinue = if (
                                    value == (node as ValueSource<T>).value &&
                                    javaClass == node.javaClass
                                ) {
                                    predicate(node as ValueSource<T>)
                                } else {
                                    true
                                }
                                if (!shouldContinue) {
                                    return
                                }
                            } else if ((node.kindSet and 0x40000) != 0 && node is DelegatingNode) {
                                var count = 0
                                var child: Modifier.ModifierNode? = (node as DelegatingNode).headNode
                                var singleChild: Modifier.ModifierNode? = null
                                while (child != null) {
                                    if ((child.kindSet and 0x40000) != 0) {
                                        count += 1
                                        if (count == 1) {
                                            singleChild = child
                                        } else {
                                            if (stack == null) {
                                                stack = NodeList(arrayOfNulls<Modifier.ModifierNode>(16), 0)
                                            }
                                            if (singleChild != null) {
                                                stack.add(singleChild)
                                                singleChild = null
                                            }
                                            stack.add(child)
                                        }
                                    }
                                    child = child.child
                                }
                                if (count == 1) {
                                    node = singleChild
                                    continue
                                }
                            }
                            node = stack.popNode()
                        }
                    }
                    ancestor = ancestor.parent
                }
            }

            nearestOwner = nearestOwner.parentDetachable()
            ancestor = nearestOwner?.nodeState?.tail
        }
    }

    /**
     * Visits descendants whose value equals type and lets predicate choose the TraversalAction:
     * CancelTraversal returns at once, SkipSubtreeAndContinueTraversal moves on to the next
     * stacked item without handing the current one to pushNode, and any other action continues.
     * Nodes whose value differs are treated as ContinueTraversal. The stack starts with node's
     * child, or with node itself through pushNode when it has no child.
     */
    @JvmStatic
    fun Modifier.ModifierNode.visitSubtreeByKey(
        type: String,
        predicate: (ValueSource<*>) -> TraversalAction
    ) {
        if (!node.isAttached) {
            PreconditionErrors.throwIllegalState("visitSubtreeIf called on an unattached node")
        }

        val stack = NodeList(arrayOfNulls<Modifier.ModifierNode>(16), 0)
        val child = node.child
        if (child == null) {
            stack.pushNode(node)
        } else {
            stack.add(child)
        }

        var item: Modifier.ModifierNode
        var self: ValueSource<*>
        // Items come off the end of the stack, so the most recently added is processed first.
        outerLoop@while (stack.size != 0) {
            item = stack.removeAt(stack.size - 1)
            // Items whose aggregateChildKindSet lacks the bit are not searched but are still
            // handed to pushNode below.
            if ((item.aggregateChildKindSet and 0x40000) != 0) {
                var searchNode: Modifier.ModifierNode? = item
                // Walks item's child chain, stopping at the first node that is no longer attached.
                while (searchNode != null && searchNode.isAttached) {
                    if ((searchNode.kindSet and 0x40000) != 0) {
                        var node: Modifier.ModifierNode? = searchNode
                        var stack2: NodeList<Modifier.ModifierNode>? = null
                        while (node != null) {
                            if (node is ValueSource<*>) {
                                self = node
                                val action = if (type == self.value) {
                                    predicate(self)
                                } else {
                                    TraversalAction.ContinueTraversal
                                }
                                when (action) {
                                    TraversalAction.CancelTraversal -> return
                                    // The labelled continue leaves both inner loops and skips the
                                    // pushNode(item) at the bottom.
                                    TraversalAction.SkipSubtreeAndContinueTraversal -> continue@outerLoop
                                    else -> {}
                                }
                            } else if ((node.kindSet and 0x40000) != 0 && node is DelegatingNode) {
                                var count = 0
                                var child: Modifier.ModifierNode? = (node as DelegatingNode).headNode
                                var singleChild: Modifier.ModifierNode? = null
                                while (child != null) {
                                    if ((child.kindSet and 0x40000) != 0) {
                                        count += 1
                                        if (count == 1) {
                                            singleChild = child
                                        } else {
                                            if (stack2 == null) {
                                                stack2 = NodeList(arrayOfNulls<Modifier.ModifierNode>(16), 0)
                                            }
                                            if (singleChild != null) {
                                                stack2.add(singleChild)
                                                singleChild = null
                                            }
                                            stack2.add(child)
                                        }
                                    }
                                    child = child.child
                                }
                                if (count == 1) {
                                    node = singleChild
                                    continue
                                }
                            }
                            node = stack2.popNode()
                        }
                    }
                    searchNode = searchNode.child
                }
            }
            // Every item that was neither skipped nor cancelled is handed to pushNode before the
            // next one is taken.
            stack.pushNode(item)
        }
    }

    /**
     * Works like visitSubtreeByKey, but the key is this node's own value and a candidate's runtime
     * class must equal this one's exactly. createNode() is called again for the attachment check,
     * for the child and for the fallback push.
     */
    @JvmStatic
    fun <T> ValueSource<T>.visitSubtreeOfSameType(
        predicate: (ValueSource<T>) -> TraversalAction
    ) {
        if (!createNode().isAttached) {
            PreconditionErrors.throwIllegalState("visitSubtreeIf called on an unattached node")
        }

        val stack = NodeList(arrayOfNulls<Modifier.ModifierNode>(16), 0)
        val child = createNode().child
        if (child == null) {
            stack.pushNode(createNode())
        } else {
            stack.add(child)
        }

        var item: Modifier.ModifierNode
        var action: TraversalAction?
        outerLoop@while (stack.size != 0) {
            item = stack.removeAt(stack.size - 1)
            if ((item.aggregateChildKindSet and 0x40000) != 0) {
                var searchNode: Modifier.ModifierNode? = item
                while (searchNode != null && searchNode.isAttached) {
                    if ((searchNode.kindSet and 0x40000) != 0) {
                        var node: Modifier.ModifierNode? = searchNode
                        var stack2: NodeList<Modifier.ModifierNode>? = null
                        while (node != null) {
                            if (node is ValueSource<*>) {
                                // Nodes that fail either test give ContinueTraversal, so only
                                // exact same-class matches reach predicate.
                                action = if (
                                    value == (node as ValueSource<T>).value &&
                                    javaClass == node.javaClass
                                ) {
                                    predicate(node as ValueSource<T>)
                                } else {
                                    TraversalAction.ContinueTraversal
                                }

                                when (action) {
                                    TraversalAction.CancelTraversal -> return
                                    TraversalAction.SkipSubtreeAndContinueTraversal -> continue@outerLoop
                                    else -> {}
                                }
                            } else if ((node.kindSet and 0x40000) != 0 && node is DelegatingNode) {
                                var count = 0
                                var child: Modifier.ModifierNode? = (node as DelegatingNode).headNode
                                var singleChild: Modifier.ModifierNode? = null
                                while (child != null) {
                                    if ((child.kindSet and 0x40000) != 0) {
                                        count += 1
                                        if (count == 1) {
                                            singleChild = child
                                        } else {
                                            if (stack2 == null) {
                                                stack2 = NodeList(arrayOfNulls<Modifier.ModifierNode>(16), 0)
                                            }
                                            if (singleChild != null) {
                                                stack2.add(singleChild)
                                                singleChild = null
                                            }
                                            stack2.add(child)
                                        }
                                    }
                                    child = child.child
                                }
                                if (count == 1) {
                                    node = singleChild
                                    continue
                                }
                            }
                            node = stack2.popNode()
                        }
                    }
                    searchNode = searchNode.child
                }
            }
            stack.pushNode(item)
        }
    }
}
