/*
 * Finds the first kye node reachable from detachableNode.c0.f and builds an oye from that node,
 * the passed flag, detachableNode and a collapsed value. The outer loop steps along the chain
 * through f while bit 8 stays set in d. The inner loop searches each node, and the delegates of
 * ql5 nodes, depth first, keeping extra branches in an ffb vector.
 */
package unnamed

// Walks the node chain from its head to the first kye node, descending into the delegates of ql5 nodes.
fun createNodeHandle(detachableNode: qu9, recyclerView: Boolean): oye {
    val head = detachableNode.c0.f
    var found: kye? = null
    // When bit 8 is clear in the head's d, the whole search is skipped and found stays null.
    if ((head.d and 8) != 0) {
        var obj: b9b.c? = head
        search@ while (obj != null) {
            if ((obj.c and 8) != 0) {
                var modifierNode: b9b.c? = obj
                var mutableVector: ffb<b9b.c>? = null
                while (modifierNode != null) {
                    if (modifierNode is kye) {
                        found = modifierNode
                        break@search
                    }
                    if ((modifierNode.c and 8) != 0 && modifierNode is ql5) {
                        var delegate = modifierNode.L
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.c and 8) != 0) {
                                // Only the first delegate with bit 8 set in c is followed
                                // directly; from the second one on, the held node and each further
                                // delegate go into the vector, which is created on first use with
                                // room for 16.
                                if (++count == 1) {
                                    modifierNode = delegate
                                } else {
                                    if (mutableVector == null) {
                                        mutableVector = ffb(arrayOfNulls<b9b.c>(16), 0)
                                    }
                                    // With three matching delegates A, B and C, A becomes
                                    // modifierNode; at B, A and B are pushed and modifierNode is
                                    // cleared; at C, only C is pushed.
                                    if (modifierNode != null) {
                                        mutableVector.b(modifierNode)
                                        modifierNode = null
                                    }
                                    mutableVector.b(delegate)
                                }
                            }
                            delegate = delegate.f
                        }
                        // A single match already sits in modifierNode, so the loop examines it
                        // next without going to the vector.
                        if (count == 1) {
                            continue
                        }
                    }
                    // Nodes that match neither case, and ql5 nodes with zero or several matching
                    // delegates, take their next node from nl5.b on the vector, which may still be
                    // null here.
                    modifierNode = nl5.b(mutableVector)
                }
            }
            if ((obj.d and 8) == 0) {
                break
            }
            obj = obj.f
        }
    }
    // Throws NullPointerException when the walk ended without finding a kye node.
    val node = found!!.m()
    // A null from G() is replaced with a new eye.
    val collapsed = detachableNode.G() ?: eye()
    return oye(node, recyclerView, detachableNode, collapsed)
}
