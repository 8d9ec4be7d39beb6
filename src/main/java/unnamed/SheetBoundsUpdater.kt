/*
 * Reacts to scroll movement of one node by comparing its current horizontal and vertical range
 * values with the last recorded ones. On any movement it refreshes the screen bounds of the
 * accessibility-focused and input-focused nodes, invalidates the view, records the ranges under
 * the node's virtual id and reports the subtree changed. It always ends by storing the current
 * values as the new baseline.
 */
package unnamed

class SheetBoundsUpdater(
    private val layout: ScrollObservation,
    private val owner: ComposeAccessibilityDelegate,
) : () -> Unit {
    override fun invoke() {
        val ss = layout
        val horizontalRange = ss.horizontalRange
        val verticalRange = ss.verticalRange
        val oldX = ss.oldX
        val oldY = ss.oldY

        // With no earlier reading the delta is 0, so the first run only records a baseline; oldX
        // 10 and a current value of 25 give 15.
        val horizontalDelta = if (horizontalRange != null && oldX != null) {
            horizontalRange.value.invoke() - oldX
        } else 0f

        val verticalDelta = if (verticalRange != null && oldY != null) {
            verticalRange.value.invoke() - oldY
        } else 0f

        if (horizontalDelta != 0.0f || verticalDelta != 0.0f) {
            val deletedId = ss.nodeId
            val oldAnchorId = owner.toVirtualViewId(deletedId)

            val oldAnchorItem = owner.currentNodes().get(owner.accessibilityFocusedId) as NodeEntry?
            if (oldAnchorItem != null) {
                // An IllegalStateException here is ignored so the remaining updates still run.
                try {
                    owner.focusedNodeInfo?.info?.setBoundsInScreen(owner.boundsInScreen(oldAnchorItem))
                } catch (ignored: IllegalStateException) {
                }
            }

            val parentItem = owner.currentNodes().get(owner.inputFocusedId) as NodeEntry?
            if (parentItem != null) {
                try {
                    owner.inputFocusedNodeInfo?.info?.setBoundsInScreen(owner.boundsInScreen(parentItem))
                } catch (ignored: IllegalStateException) {
                }
            }

            owner.view.invalidate()

            val newAnchorItem = owner.currentNodes().get(oldAnchorId) as NodeEntry?
            val resourceData = newAnchorItem?.node
            // Ranges are recorded and the subtree reported only when both the node and its owner
            // are found.
            if (resourceData != null) {
                val attributes = resourceData.owner
                if (attributes != null) {
                    if (horizontalRange != null) {
                        owner.horizontalRanges.set(oldAnchorId, horizontalRange)
                    }
                    if (verticalRange != null) {
                        owner.verticalRanges.set(oldAnchorId, verticalRange)
                    }
                    owner.notifySubtreeChanged(attributes)
                }
            }
        }

        horizontalRange?.let { ss.oldX = it.value.invoke() }
        verticalRange?.let { ss.oldY = it.value.invoke() }
    }
}
