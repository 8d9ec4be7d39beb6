/*
 * Serves one of two roles, chosen by the constructor. With a View, it fetches the
 * InputMethodManager once, caches it and forwards cursor anchor info for that view. With no
 * arguments, it holds a list of pending nodes. The flush sorts that list, copies it into a
 * reusable buffer, hands the list to j(), and dispatches updates for flagged nodes and,
 * recursively, their children. Each method casts owner and cache for its own role, so calling it
 * on an instance made by the other constructor throws ClassCastException.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.InputMethodManager
import java.util.Arrays
import kotlin.math.max

// Depending on the constructor, [owner] is either the list of pending nodes or the view,
// and [cache] either the reusable sort buffer or the input method manager.
public open class ImeController {
  @JvmField
  public var cache: Any? = null

  @JvmField
  public val owner: Any

  public constructor() {
    owner = NodeList<DetachableNode>(arrayOfNulls<DetachableNode>(16), 0)
  }

  public constructor(view: View) {
    owner = view
  }

  /**
   * The first call looks up the system service through the view's context, and later calls return
   * the cached manager.
   */
  public open fun getInputMethodManager(): InputMethodManager {
    val ime = cache as InputMethodManager?
    if (ime != null) return ime

    val imm = (owner as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    cache = imm
    return imm
  }

  public open fun reset() {
  }

  public open fun updateCursorAnchorInfo2(
    cursorAnchorInfo: CursorAnchorInfo,
  ) {
    getInputMethodManager().updateCursorAnchorInfo(owner as View, cursorAnchorInfo)
  }

  public open fun flushPendingNodes() {
    val nodes = owner as NodeList<DetachableNode>
    val size = nodes.c
    // Only the first c entries are sorted, using the comparator cub.a.
    Arrays.sort(nodes.a, 0, size, cub.a)
    val count = nodes.c
    // The buffer is reused when it can hold count nodes. Otherwise a new one of at least 16 slots
    // is made: for example, 20 nodes give 20 slots and 5 nodes give 16.
    var sortedNodes = cache as Array<DetachableNode?>?
    if (sortedNodes == null || sortedNodes.size < count) {
      sortedNodes = arrayOfNulls<DetachableNode>(max(16, count))
    }
    // cache stays null while dispatching, so a flush started during dispatch makes its own buffer
    // instead of overwriting this one.
    cache = null
    for (i in 0 until count) {
      sortedNodes[i] = nodes.a[i]
    }
    nodes.j()

    // The loop walks from the last sorted node to the first and nulls each slot, so the cached
    // buffer keeps no node references.
    for (i in count - 1 downTo 0) {
      val node = sortedNodes[i]!!
      if (node.l0) {
        dispatchNodeUpdates(node)
      }
      sortedNodes[i] = null
    }
    cache = sortedNodes
  }

  public companion object {
    @JvmStatic
    public fun dispatchNodeUpdates(node: DetachableNode) {
      // Nodes with m0 of zero or less are skipped entirely, along with all their children, and
      // keep their l0 flag.
      if (node.m0 > 0) {
        if (node.d0.d_3 == DetachableNode.State.Idle &&
          !node.z() &&
          !node.A() &&
          !node.n0 &&
          node.h()) {
          val head = node.c0.f
          // The chain is walked only if the head's d_3 has bit 0x100. The walk stops at the first
          // node whose d_3 lacks that bit.
          if ((head.d_3 and 0x100) != 0) {
            var current: b9b.c? = head
            while (current != null) {
              if ((current.c and 0x100) != 0) {
                // Visit the node and every delegate of the same kind.
                var item: b9b.c? = current
                var stack: NodeList<b9b.c>? = null
                while (item != null) {
                  if (item is u18) {
                    item.k(LayoutInvalidator.e(item, 256))
                  } else if ((item.c and 0x100) != 0 && item is ql5) {
                    // For a ql5, the first delegate that has the bit becomes the next item
                    // directly. From the second match on, the pending item and every further match
                    // are pushed onto stack.
                    var delegate: b9b.c? = item.L
                    var matches = 0
                    while (delegate != null) {
                      if ((delegate.c and 0x100) != 0) {
                        matches++
                        if (matches == 1) {
                          item = delegate
                        } else {
                          if (stack == null) {
                            stack = NodeList(arrayOfNulls<b9b.c>(16), 0)
                          }
                          if (item != null) {
                            stack.b(item)
                            item = null
                          }
                          stack.b(delegate)
                        }
                      }
                      delegate = delegate.f
                    }
                    // With exactly one match, the loop continues with that delegate, and the stack
                    // is not popped.
                    if (matches == 1) {
                      continue
                    }
                  }
                  item = LayoutInvalidator.b(stack)
                }
              }
              if ((current.d_3 and 0x100) == 0) {
                break
              }
              current = current.f
            }
          }
        }
        // l0 is cleared whenever m0 > 0, even if the state checks above stopped the chain walk.
        node.l0 = false

        val children = node.L()
        val content = children.a
        val childCount = children.c
        for (i in 0 until childCount) {
          dispatchNodeUpdates(content[i] as DetachableNode)
        }
      }
    }
  }
}
