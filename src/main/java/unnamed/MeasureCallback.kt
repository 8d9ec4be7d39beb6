/*
 * Handles each drag step of a selection handle. It adds the drag delta to totalOffset, moves the
 * handle to startOffset plus that total, and rebuilds the selection: the handle's text offset
 * becomes one end and the other end is kept from the current selection.
 */
package unnamed

import kotlin.jvm.internal.Ref

class MeasureCallback(
    val scope: SelectionHandle,
    val owner: DismissState,
    val totalOffset: Ref.LongRef,
    val startOffset: Ref.LongRef,
    val reversed: Boolean,
) : Function2<PointerInputChange, DelayTimer, Unit> {
    override fun invoke(
        change: PointerInputChange,
        delta: DelayTimer
    ) {
        totalOffset.element = DelayTimer.combine(totalOffset.element, delta.packedValue)

        val layoutHolder = owner.layoutHolder
        val valueState = owner.valueState
        // Without a layout the method returns early, but totalOffset has already taken the delta,
        // so the next step still starts from the full drag.
        val layoutResult = layoutHolder.getLayoutResult()
            ?: return
        val layout = layoutResult.layout
        val offset = DelayTimer.combine(
            startOffset.element,
            totalOffset.element
        )

        owner.moveHandle(scope, offset)
        // When reversed is true, the handle sets the start and the current selection's low 32 bits
        // stay as the end. Otherwise the high 32 bits stay as the start and the handle sets the
        // end.
        val start: Int = if (reversed) {
            layout.offsetAt(owner.currentPosition())
        } else {
            (valueState.currentValue()
                .selection shr 32).toInt()
        }

        val end: Int = if (reversed) {
            valueState.currentValue().selection.toInt()
        } else
            layout.offsetAt(owner.currentPosition())

        val previous = valueState.currentValue().selection
        val currentValue = valueState.currentValue()
        val adjustment = AdjustmentCallback(9)

        // The new selection is stored unless it is collapsed while the previous one was not, so a
        // drag step cannot collapse an existing range.
        owner.computeSelection(
            currentValue,
            start,
            end,
            reversed,
            SelectionAdjustment.Companion.defaultMode,
            false,
            false,
            adjustment
        ).let { l ->
            if (BitUtils.isCollapsed(previous) || !BitUtils.isCollapsed(l)) {
                valueState.updateSelection(l)
            }
        }
    }
}
