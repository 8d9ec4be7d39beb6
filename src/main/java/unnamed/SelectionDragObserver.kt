/*
 * Drag observer for a text cursor handle that drives selection through ModifierState. onEvent
 * anchors the drag at the layout offset under the adjusted start-handle position, marks the handle
 * as Cursor and resets dragOffset. onTimeout adds each delta to dragOffset and moves the floating
 * cursor to anchor plus drag. It then collapses the selection to the character index there, with
 * haptic feedback and a change callback only when that index changes. onFinish and onStop clear
 * the handle type and cursor offset; onStart and onCancel do nothing.
 */
package unnamed

internal class SelectionDragObserver(
    val textState: ModifierState
) : TouchCallbacks {
    override fun onStart() {}

    override fun onEvent(players: Long, offset: IntervalRule) {
        val adjustedCoordinates =
            SelectionHandleUtils.adjustOffset(textState.handleOffset(isStartHandle = true))
        // Without a layout result no state is touched, so the drag does not start.
        textState.layout?.layoutResult()?.let { textLayoutResult ->
            val startOffset =
                textLayoutResult.getTargetOffset(adjustedCoordinates)

            textState.anchorOffset = startOffset
            textState.cursorOffset.value = DelayTimer(startOffset)
            textState.dragOffset = 0L
            textState.handleType.value = SelectionHandle.Cursor
            textState.updateSelection(false)
        }
    }

    override fun onFinish() {
        textState.handleType.value = null
        textState.cursorOffset.value = null
    }

    override fun onTimeout(dx: Long) {
        textState.dragOffset =
            DelayTimer.add(textState.dragOffset, dx)

        textState.layout?.layoutResult()?.let { textLayoutResult ->
            val previousOffset = textState.anchorOffset
            val currentDragOffset = DelayTimer.add(previousOffset, textState.dragOffset)
            textState.cursorOffset.value = DelayTimer(currentDragOffset)

            val closeOffset =
                textState.range.normalize(
                    textLayoutResult.offsetToIndex(
                        textState.currentOffset()!!.packedOffset,
                        true
                    )
                )

            val newSelection = FontResolverImpl.packRange(closeOffset, closeOffset)
            // Only a changed selection end triggers feedback and the callback, so further deltas
            // over the same character stay silent.
            if (!BitUtils.rangeEquals(newSelection, textState.selection().end)) {
                val layout = textState.layout
                if (layout == null || layout.dragState.value as Boolean) {
                    textState.hapticFeedback?.perform(9)
                }

                textState.onSelectionChange(
                    ModifierState.copySelection(
                        textState.selection().start,
                        newSelection
                    )
                )
            }

            textState.lastPosition =
                BitUtils(newSelection)
        }
    }

    override fun onCancel() {}
    override fun onStop() {
        textState.handleType.value = null
        textState.cursorOffset.value = null
    }
}
