/*
 * Draws a horizontal range-slider track in up to three rounded segments, then draws its tick
 * marks, mirroring x positions when the layout direction is right to left. The slider state
 * supplies the tick fractions, the two ends of the active range and the thumb sizes. Each end
 * becomes a pixel position across the width, inset by the corner radius unless there are no ticks
 * or the end sits on the first or last tick. When thumbSpacing is positive, a gap around each
 * thumb is cut out of the track. The onThumbDrag callback, if set, runs at the outer end of each
 * inactive segment it draws, and tickDrawer runs once for each tick that is shown.
 */
package unnamed

/**
 * trackColor fills the two inactive segments and tickColor fills the active one. Ticks inside the
 * active range use activeTickColor and all other ticks use inactiveTickColor.
 */
class RangeSliderDrawer(
    private val sliderStyle: PositionState,
    private val trackColor: Long,
    private val tickColor: Long,
    private val inactiveTickColor: Long,
    private val activeTickColor: Long,
    private val thumbSpacing: Float,
    private val thumbSize: Float,
    private val onThumbDrag: ((DrawScope2, DelayTimer) -> Unit)?,
    private val tickDrawer: (DrawScope2, DelayTimer, ColorValue2) -> Unit,
) : (DrawScope2) -> Unit {

    // Offsets and sizes are two floats packed into one Long: x or width in the high bits, y or height in the low bits.
    override fun invoke(drawScope: DrawScope2) {
        // In the first branch halfHeight is half the height taken from size. For example, a 16 px
        // tall area gives 8, which becomes cornerRadius after the dp round trip below.
        val halfHeight =
            if (DpCompat.areEqual(Float.NaN, Float.NaN)) {
                Float.fromBits((drawScope.size and 0xffffffffL).toInt()) / 2f
            } else {
                drawScope.toPx(Float.NaN)
            }
        val tickFractions = sliderStyle.tickFractions
        val rangeStart = sliderStyle.activeRangeStart()
        val rangeEnd = sliderStyle.activeRangeEnd()
        val startThumbWidth = drawScope.toDp(sliderStyle.startThumbWidth.intValue)
        drawScope.toDp(sliderStyle.startThumbHeight.intValue)
        val endThumbWidth = drawScope.toDp(sliderStyle.endThumbWidth.intValue)
        drawScope.toDp(sliderStyle.endThumbHeight.intValue)
        val cornerRadiusDp = drawScope.toDp(halfHeight)
        val orientation = Orientation2.Horizontal
        val rtlMode = drawScope.layoutDirection == LayoutDirection2.Rtl
        val cornerRadius = drawScope.toPx(cornerRadiusDp)
        val width = Float.fromBits((drawScope.size shr 32).toInt())

        // Exact Float equality is used, so with ticks [0, 0.5, 1] and rangeStart 0 the start
        // counts as rounded, while 0.0001 does not.
        val isRoundedStart = rangeStart == tickFractions.firstOrNull() || rangeStart == tickFractions.lastOrNull()
        val isRoundedEnd = rangeEnd == tickFractions.firstOrNull() || rangeEnd == tickFractions.lastOrNull()
        // Away from the outer ticks, an end is mapped into the span between the two corner radii.
        // For example, width 200, cornerRadius 8 and rangeEnd 0.25 give 184 * 0.25 + 8 = 54.
        val newTrackEnd =
            if (tickFractions.isEmpty() || isRoundedEnd) {
                TrackMath.position(width, 0f, rangeEnd, 0f)
            } else {
                (width - 0f - cornerRadius * 2f) * rangeEnd + 0f + cornerRadius
            }
        val newTrackStart =
            if (tickFractions.isEmpty() || isRoundedStart) {
                TrackMath.position(width, 0f, rangeStart, 0f)
            } else {
                (width - 0f - cornerRadius * 2f) * rangeStart + 0f + cornerRadius
            }

        val thumbSizePx = drawScope.toPx(thumbSize)
        val startGap: Float
        val endGap: Float
        // With a positive spacing, each gap is half that thumb's width plus the spacing. For
        // example, a 4 px thumb with 6 px spacing gives 8. Otherwise both gaps are 0.
        if (DpCompat.compare(thumbSpacing, 0f) > 0) {
            startGap = drawScope.toPx(startThumbWidth) / 2f + drawScope.toPx(thumbSpacing)
            endGap = drawScope.toPx(endThumbWidth) / 2f + drawScope.toPx(thumbSpacing)
        } else {
            endGap = 0f
            startGap = 0f
        }
        Float.fromBits((drawScope.center shr 32).toInt())

        // The start inactive segment runs from x 0 to segmentEnd and is drawn only when it extends
        // past the corner radius. For example, newTrackStart 20, startGap 8 and cornerRadius 8
        // pass because 20 > 16, giving a 12 px segment.
        if (newTrackStart > startGap + 0f + cornerRadius) {
            // The outer end gets cornerRadius and the thumb-facing end gets thumbSizePx. Because
            // the path is given in screen order, the two radii swap in RTL.
            val startCornerRadius = if (rtlMode) thumbSizePx else cornerRadius
            val endCornerRadius = if (rtlMode) cornerRadius else thumbSizePx
            val segmentEnd = newTrackStart - startGap
            val offset =
                if (rtlMode) {
                    // In RTL the segment is moved to the right edge. For example, width 200 and
                    // segmentEnd 12 place it at x 188.
                    val x = Float.fromBits((drawScope.size shr 32).toInt()) - segmentEnd
                    (x.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
                } else {
                    (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
                }
            val height = Float.fromBits((drawScope.size and 0xffffffffL).toInt())
            val size = ((segmentEnd - 0f).toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
            RangeSliderDefaults.drawTrackPath(
                drawScope,
                orientation,
                offset,
                size,
                trackColor,
                startCornerRadius,
                endCornerRadius,
            )

            // The callback point is at the track's outer edge, inset by cornerRadius. For width
            // 200 and cornerRadius 8 it is x 8, or x 192 in RTL, at the vertical center.
            val newStartTrackStop =
                if (rtlMode) {
                    val x = Float.fromBits((drawScope.size shr 32).toInt()) - 0f - cornerRadius
                    val y = Float.fromBits((drawScope.center and 0xffffffffL).toInt())
                    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                } else {
                    val y = Float.fromBits((drawScope.center and 0xffffffffL).toInt())
                    ((cornerRadius + 0f).toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                }
            onThumbDrag?.invoke(drawScope, DelayTimer(newStartTrackStop))
        }

        // For example, newTrackEnd 100, endGap 8, cornerRadius 8 and width 200 pass because 100 <
        // 184, giving a segment from 108 that is 92 px wide.
        if (newTrackEnd < width - endGap - cornerRadius) {
            val startCornerRadius = if (rtlMode) cornerRadius else thumbSizePx
            val endCornerRadius = if (rtlMode) thumbSizePx else cornerRadius
            val segmentStart = newTrackEnd + endGap
            val segmentWidth = width - segmentStart
            // In RTL the segment covers x 0 to segmentWidth, which mirrors segmentStart to width.
            val offset =
                if (rtlMode) {
                    (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
                } else {
                    (segmentStart.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
                }
            val height = Float.fromBits((drawScope.size and 0xffffffffL).toInt())
            val size = (segmentWidth.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
            RangeSliderDefaults.drawTrackPath(
                drawScope,
                orientation,
                offset,
                size,
                trackColor,
                startCornerRadius,
                endCornerRadius,
            )
            // This point mirrors the start stop: x width - cornerRadius in LTR and cornerRadius in
            // RTL.
            val newEndTrackStop =
                if (rtlMode) {
                    val y = Float.fromBits((drawScope.center and 0xffffffffL).toInt())
                    (cornerRadius.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                } else {
                    val y = Float.fromBits((drawScope.center and 0xffffffffL).toInt())
                    ((width - cornerRadius).toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                }
            onThumbDrag?.invoke(drawScope, DelayTimer(newEndTrackStop))
        }

        // The active segment lies between the two gaps. For example, ends at 50 and 100 with 8 px
        // gaps give 58 to 92, so activeWidth is 34.
        val activeStart = newTrackStart + startGap
        val activeEnd = newTrackEnd - endGap
        val activeWidth = activeEnd - activeStart
        // A range narrower than thumbSizePx draws no active segment. When it is drawn, both of its
        // corners use thumbSizePx.
        if (activeWidth > thumbSizePx) {
            val offset =
                if (rtlMode) {
                    val x = Float.fromBits((drawScope.size shr 32).toInt()) - activeEnd
                    (x.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
                } else {
                    (activeStart.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
                }
            val height = Float.fromBits((drawScope.size and 0xffffffffL).toInt())
            val size = (activeWidth.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
            RangeSliderDefaults.drawTrackPath(
                drawScope,
                orientation,
                offset,
                size,
                tickColor,
                thumbSizePx,
                thumbSizePx,
            )
        }

        // Ticks span the same inset range, from cornerRadius to width - cornerRadius, as the stop
        // points passed to onThumbDrag.
        val tickStart = 0f + cornerRadius
        val tickEnd = width - cornerRadius
        val startGapStart = newTrackStart - startGap
        val endGapEnd = newTrackEnd + endGap
        var index = 0
        for (fraction in tickFractions) {
            val nextIndex = index + 1
            // When onThumbDrag is set, the first and last ticks are not drawn. With no callback,
            // every tick is considered.
            if (onThumbDrag == null || index != 0 && index != tickFractions.size - 1) {
                // For example, with newTrackStart 50 and startGap 8 the start gap covers 42 to 58,
                // so a tick at 45 is skipped and a tick at 40 is drawn.
                val position = Interpolation.lerp(tickStart, tickEnd, fraction)
                // Ticks covered by a thumb gap are skipped
                if ((!(position >= startGapStart) || !(position <= activeStart)) &&
                    (!(position >= activeEnd) || !(position <= endGapEnd))
                ) {
                    val tickOffset =
                        if (rtlMode) {
                            // In RTL each tick is mirrored as well: position 40 on a 200 px track
                            // is drawn at x 160.
                            val x = Float.fromBits((drawScope.size shr 32).toInt()) - position
                            val y = Float.fromBits((drawScope.center and 0xffffffffL).toInt())
                            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                        } else {
                            val y = Float.fromBits((drawScope.center and 0xffffffffL).toInt())
                            (position.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                        }
                    val newTickPosition = DelayTimer(tickOffset)
                    // Ticks exactly on activeStart or activeEnd count as inside the active range.
                    val tickColorValue =
                        if (position >= activeStart && position <= activeEnd) activeTickColor else inactiveTickColor
                    tickDrawer(drawScope, newTickPosition, ColorValue2(tickColorValue))
                }
            }
            index = nextIndex
        }
    }
}
