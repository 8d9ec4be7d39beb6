package unnamed

import java.util.ArrayList

object LayoutNodeUtils {
    /**
     * Returns the measurables of the layout node's children for the current pass.
     */
    @JvmStatic
    fun getMeasuredChildren(scope: IntrinsicScope): ArrayList<Any?> {
        val layoutNode = (scope as LayoutNodeScope).layoutNode
        val isIntrinsicMeasurePass = isIntrinsicMeasurePass(layoutNode)
        val children = layoutNode.children
        val measuredChildren = ArrayList<Any?>(children.size)
        for (i in 0 until children.size) {
            val child = children[i]
            measuredChildren.add(
                if (isIntrinsicMeasurePass) {
                    child.lookaheadPassDelegate
                } else {
                    child.measurePassDelegate
                }
            )
        }
        return measuredChildren
    }

    /**
     * Returns `true` while [node] is in a lookahead pass; a node in the last
     * state defers to its parent.
     */
    @JvmStatic
    fun isIntrinsicMeasurePass(node: LayoutTreeNode): Boolean {
        // Ordinals 1 and 3 count as lookahead, and 0 and 2 do not. Ordinal 4 walks up to the
        // nearest ancestor in another state.
        return when (node.layoutDelegate.layoutState.ordinal) {
            0 -> false
            1 -> true
            2 -> false
            3 -> true
            4 -> {
                val currentParent = node.parent
                if (currentParent != null) {
                    isIntrinsicMeasurePass(currentParent)
                } else {
                    // A root in ordinal 4 has no parent to defer to and fails here.
                    InternalErrors.fail("no parent for idle node")
                    false
                }
            }

            else -> {
                WhenErrors.noBranchMatched()
                false
            }
        }
    }
}
