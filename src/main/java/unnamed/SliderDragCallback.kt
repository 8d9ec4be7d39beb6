/*
 * Takes at most one pending delta from the owner's queue per call. It feeds the delta's position
 * into the horizontal and vertical trackers and folds it into the running scroll delta. It then
 * converts the result into a directional axis value stored in `scrollValue`. It returns false,
 * leaving every ref untouched, when the queue is empty.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SliderDragCallback(
    @JvmField val owner: BackgroundModifiers,
    @JvmField val lastDelta: Ref.ObjectRef<Any?>,
    @JvmField val scrollValue: Ref.FloatRef,
    @JvmField val scroller: OrientedScroller,
    @JvmField val differs: Ref.BooleanRef,
) : (Float) -> Boolean {
    override fun invoke(p1: Float): Boolean {
        val delta = BackgroundModifiers.takeDelta(owner.pendingDeltas)
        if (delta != null) {
            val tracker = owner.tracker
            val timestamp = delta.timestamp
            val offset = delta.offset
            // The offset packs x in the high and y in the low 32 bits
            tracker.horizontal.addPosition(timestamp, Float.fromBits((offset shr 32).toInt()))
            tracker.vertical.addPosition(timestamp, Float.fromBits((offset and 0xffffffffL).toInt()))
            val mouseWheelScrollDelta =
                (lastDelta.element as BackgroundModifiers.MouseWheelScrollDelta).accumulate(delta)
            lastDelta.element = mouseWheelScrollDelta
            // The offset is first reduced to the scroller's axis, then its sign is adjusted for
            // direction.
            val value = scroller.applyDirection(scroller.toAxisValue(mouseWheelScrollDelta.offset))
            scrollValue.element = value
            // True when the new value is not near the caller's `p1`.
            differs.element = !EmojiTextUtils.isNearZero(value - p1)
        }
        return delta != null
    }
}
