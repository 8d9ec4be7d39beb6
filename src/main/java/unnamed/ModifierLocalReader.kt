/*
 * Lets a modifier node read values provided by modifier-local providers above it. The search
 * starts at the node's parent within its own layout node's chain, then moves to each ancestor
 * layout node, starting from that chain's tail. Only nodes carrying the modifier-local kind bit
 * are checked. The first provider whose map contains the key wins; if none matches, the key's
 * default factory supplies the value.
 */
package unnamed

import androidx.compose.ui.Modifier

/**
 * A node that provides modifier-local values and reads them from its ancestors.
 */
interface ModifierLocalReader : DelegatableNode {
  /**
   * By default a node provides nothing, so the search passes over it.
   */
  fun providedValues(): ModifierLocalMap = EmptyModifierLocalMap

  /**
   * Returns the value provided for [key] by the nearest ancestor, or the key's default.
   */
  @Suppress("UNCHECKED_CAST")
  fun <T> readModifierLocal(key: ModifierLocalKey<T>): T {
    // An unattached node is rejected before any traversal.
    if (!node.isAttached) {
      Preconditions.throwIllegalStateException("ModifierLocal accessed from an unattached node")
    }
    if (!node.isAttached) {
      Preconditions.throwIllegalStateExceptionForVisit("visitAncestors called on an unattached node")
    }
    var current: Modifier.Node? = node.parent
    var layoutNode: LayoutNode? = NodeTraversal.requireLayoutNode(this)
    while (layoutNode != null) {
      // 0x20 marks modifier-local nodes
      if ((layoutNode.nodes.head.aggregateChildKindSet and 0x20) != 0) {
        while (current != null) {
          if ((current.kindSet and 0x20) != 0) {
            var candidate: Modifier.Node? = current
            var stack: MutableVector<Modifier.Node>? = null
            // Delegating nodes are searched depth first: a single matching delegate is followed
            // directly, while several are pushed onto a stack and popped one at a time.
            while (candidate != null) {
              if (candidate is ModifierLocalReader) {
                if (candidate.providedValues().contains(key)) {
                  return candidate.providedValues().get(key) as T
                }
              } else if ((candidate.kindSet and 0x20) != 0 && candidate is DelegatingNode) {
                var delegate: Modifier.Node? = candidate.delegate
                var count = 0
                while (delegate != null) {
                  if ((delegate.kindSet and 0x20) != 0) {
                    count++
                    if (count == 1) {
                      candidate = delegate
                    } else {
                      if (stack == null) {
                        stack = MutableVector<Modifier.Node>(arrayOfNulls(16), 0)
                      }
                      if (candidate != null) {
                        stack.add(candidate)
                        candidate = null
                      }
                      stack.add(delegate)
                    }
                  }
                  delegate = delegate.child
                }
                if (count == 1) {
                  continue
                }
              }
              candidate = NodeTraversal.popOrNull(stack)
            }
          }
          current = current.parent
        }
      }
      layoutNode = layoutNode.parent
      current = layoutNode?.nodes?.tail
    }
    return key.defaultFactory.invoke()
  }
}
