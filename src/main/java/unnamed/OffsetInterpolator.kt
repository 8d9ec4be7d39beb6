/*
 * Computes a popup position by adding the rect's top-left corner, the rounded clock offset and the
 * anchor alignment of the size. An unspecified clock reading falls back to the previous offset,
 * and each result is saved for the next call.
 */
package unnamed

import androidx.compose.ui.Alignment

class OffsetInterpolator(val anchor: Alignment, val clock: NanoClock) : OffsetProvider
{
    var lastOffset = 0L

    override fun computeOffset(rect: Rect2, anchorSize: Long, direction: LayoutDirection2, size: Long): Long {
        var newOffset = clock.read()
        // An unspecified offset falls back to the last known one.
        if ((newOffset and 0x7fffffff7fffffffL) == 0x7fc000007fc00000L) {
            newOffset = lastOffset
        }
        lastOffset = newOffset

        // Aligning within a zero space places the content relative to the anchor point itself.
        val anchorAlignment = anchor.align(size, 0L, direction)
        return IntOffsetMath.plus(
            IntOffsetMath.plus(rect.topLeft(), OffsetRounding.toIntOffset(newOffset)),
            anchorAlignment
        )
    }
}
