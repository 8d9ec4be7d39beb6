/*
 * Tracks a drag offset and reports how far a drag passes a threshold, measured on the main axis (x
 * if Horizontal, else y) or, with no orientation, by vector length.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.sign

internal class DragOffset(var offset: PackedOffset, var orientation: Orientation?) {

    fun mainAxis(value: PackedOffset): Float = if (orientation == Orientation.Horizontal) value.x else value.y
    private val crossAxis get() = if (orientation == Orientation.Horizontal) offset.y else offset.x

    constructor(orientation: Orientation?) : this(PackedOffset(0f, 0f), orientation)

    fun applyOffset(threshold: Float, others: PackedOffset, record: Boolean): PackedOffset {
        val total = offset + others
        // Without record the stored offset stays unchanged, so the next call adds to the old base
        // again.
        if (record) offset = total
        val length = if (orientation != null) abs(mainAxis(total)) else total.magnitude
        if (length >= threshold) {
            if (orientation != null) {
                // Moves the main axis toward zero by threshold and keeps the cross axis: vertical,
                // total (3, -25), threshold 10 gives (3, -15).
                val newMain = mainAxis(total) - mainAxis(total).sign * threshold
                val newCross = if (orientation == Orientation.Horizontal) total.y else total.x
                return if (orientation == Orientation.Horizontal) {
                    PackedOffset(newMain, newCross)
                } else {
                    PackedOffset(newCross, newMain)
                }
            } else {
                // With no orientation the whole vector shrinks along its direction: (6, 8) with
                // threshold 5 gives (3, 4).
                return total - (total / total.magnitude) * threshold
            }
        }
        // Unspecified offset: both components are NaN
        return PackedOffset(Float.NaN, Float.NaN)
    }
}
