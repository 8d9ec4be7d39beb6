/*
 * One two-argument callback class serves two uses, chosen by a mode fixed at construction: mode 0
 * renders a gift shipment section with its two callbacks, and mode 1 applies a drag to a text
 * cursor handle. The three captured values are stored untyped and cast back in invoke by mode, so
 * each constructor's argument order must match those casts.
 */
package unnamed

import kotlin.jvm.internal.Ref
import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen
import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsUi

class GiftDetailsCallback private constructor(
    @JvmField val mode: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Passes dragTotal first and selectionManager second, matching the casts in the drag branch.
     */
    constructor(
        selectionManager: TextSelectionManager,
        dragTotal: Ref.LongRef,
        dragStart: Ref.LongRef,
    ) : this(1, dragTotal, selectionManager, dragStart)

    /**
     * The changed argument is not forwarded to the primary constructor.
     */
    constructor(
        shipment: GiftDetailsScreen.State.Content.Shipments.Shipment,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        changed: Int,
    ) : this(0, shipment, firstCallback, secondCallback)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (mode) {
            0 -> {
                val shipment = firstCapture as GiftDetailsScreen.State.Content.Shipments.Shipment
                val firstCallback = secondCapture as Function1<*, *>
                val secondCallback = thirdCapture as Function1<*, *>
                // In this mode p1 must be the composer; p2 is not read.
                val composer = p1 as UiComposer
                GiftDetailsUi.ShipmentSection(shipment, firstCallback, secondCallback, composer, ChangedFlags.update(1))
                Unit
            }
            else -> {
                // Every mode other than 0 lands here; the Ref boxes are shared with the creator,
                // so the running total persists across calls.
                val dragTotal = firstCapture as Ref.LongRef
                val selectionManager = secondCapture as TextSelectionManager
                val dragStart = thirdCapture as Ref.LongRef
                val change = p1 as DragChange
                val delta = p2 as PackedOffset
                // Accumulate the drag distance, then move the cursor handle relative to where the drag began.
                val total = PackedOffset.plus(dragTotal.element, delta.packedValue)
                dragTotal.element = total
                selectionManager.updateDrag(HandleType.Cursor, PackedOffset.plus(dragStart.element, total))
                // Only when applyValue accepts the current value is the pointer change consumed
                // and haptic feedback requested, and the haptic step is skipped if haptics is
                // null.
                if (selectionManager.applyValue(selectionManager.currentValue())) {
                    change.consume()
                    selectionManager.haptics?.perform(9)
                }
                Unit
            }
        }
    }
}
