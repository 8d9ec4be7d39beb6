/*
 * Wraps one measured line layout and reports it as LineLayoutInfo and LayoutMeasureResult, taking
 * size, alignment lines, placement and rulers from measureResult and the remaining values from its
 * own fields. shiftLine moves the current lines' packed offsets, and optionally their placement
 * animations, in place, then returns a new TextLineLayout sharing those lines, measureResult and
 * callbacks with an updated start offset; it returns null whenever any of its guards fails.
 */
package unnamed

import kotlin.math.min

class TextLineLayout(

    @JvmField
    val paragraph: ParagraphLayout?,

    @JvmField
    val startOffset: Int,

    @JvmField
    val wasShifted: Boolean,

    @JvmField
    val lineSpacing: Float,

    @JvmField
    val measureResult: LayoutMeasureResult,

    @JvmField
    val pendingScroll: Float,

    @JvmField
    val remeasureNeeded: Boolean,

    @JvmField
    val layoutContext: LayoutContext,

    @JvmField
    val layoutScope: LayoutScope,

    @JvmField
    val slotsPerLine: Int,

    @JvmField
    val prefetchInfo: (Int) -> List<Pair<Int, ItemConstraints>>,

    @JvmField
    val lineOfItem: (Int) -> Int,

    @JvmField
    val lines: List<TextLine>,

    @JvmField
    val startPadding: Int,

    @JvmField
    val endPadding: Int,

    @JvmField
    val itemCount: Int,

    @JvmField
    val axis: LayoutOrientation,

    @JvmField
    val afterPadding: Int,

    @JvmField
    val itemSpacing: Int,
) : LineLayoutInfo, LayoutMeasureResult {

    // Width in the high 32 bits, height in the low 32 bits.
    override val viewportSize: Long
        get() {
            val result = measureResult
            // Example: width 300 and height 200 give (300 shl 32) or 200; masking the height keeps
            // a negative value from sign-extending into the width bits.
            return (result.width.toLong() shl 32) or (result.height.toLong() and 0xffffffffL)
        }

    override val afterContentPadding: Int
        get() = afterPadding

    override val orientation: LayoutOrientation
        get() = axis

    /**
     * The viewport begins startPadding before zero, so startPadding 16 gives -16; shiftLine uses
     * this as its start bound.
     */
    override val viewportStartOffset: Int
        get() = -startPadding

    override val viewportEndOffset: Int
        get() = endPadding

    override val totalItemsCount: Int
        get() = itemCount

    override val mainAxisItemSpacing: Int
        get() = itemSpacing

    override val height: Int
        get() = measureResult.height

    override val width: Int
        get() = measureResult.width

    override val beforeContentPadding: Int
        get() = startPadding

    override val alignmentLines: Map<LayoutAlignmentLine, Int>
        get() = measureResult.alignmentLines

    override val visibleItemsInfo: List<TextLine>
        get() = lines

    override fun placeChildren() {
        measureResult.placeChildren()
    }

    override val rulers: (RulerPlacement) -> Unit
        get() = measureResult.rulers

    // Moves the visible lines by delta without remeasuring; returns null when that is not possible.
    fun shiftLine(delta: Int, updateAnimations: Boolean): TextLineLayout? {
        if (!remeasureNeeded) {
            val lines = this.lines
            if (!lines.isEmpty()) {
                val paragraph = this.paragraph
                if (paragraph != null) {
                    val lineSize = paragraph.mainAxisSize
                    // Example: startOffset 12 with delta 5 gives 7, which is kept if mainAxisSize
                    // exceeds 7; delta 15 gives -3 and the method returns null.
                    val shiftOffset = startOffset - delta
                    if (shiftOffset >= 0 && shiftOffset < lineSize) {
                        val firstLine = lines.first()
                        val lastLine = lines.last()
                        // The room check below measures from these two edge lines, so a synthetic
                        // line at either end blocks the shift.
                        if (!firstLine.synthetic && !lastLine.synthetic) {
                            val end = endPadding
                            val start = viewportStartOffset
                            val axis = this.axis
                            // Moving toward the start, each edge line's far edge must stay more
                            // than -delta past its bound. Example: start -10, first line at 0 with
                            // height 20 gives 30; end 100, last line at 90 with height 20 gives
                            // 10; min 10 > 5, so delta -5 passes.
                            val canShift = if (delta < 0) {
                                min(
                                    TextLineOffsets.mainAxisOffset(firstLine, axis) + firstLine.lineHeight - start,
                                    TextLineOffsets.mainAxisOffset(lastLine, axis) + lastLine.lineHeight - end,
                                ) > -delta
                            } else {
                                // For zero or positive delta, each edge line's offset must sit
                                // more than delta before its bound. Example: start -10 and first
                                // line at -30 give 20; end 100 and last line at 95 give 5; delta 3
                                // passes, delta 5 fails the strict test.
                                min(
                                    start - TextLineOffsets.mainAxisOffset(firstLine, axis),
                                    end - TextLineOffsets.mainAxisOffset(lastLine, axis),
                                ) > delta
                            }
                            if (canShift) {
                                val size = lines.size
                                for (index in 0 until size) {
                                    val line = lines[index]
                                    val vertical = line.isVertical
                                    if (!line.synthetic) {
                                        val offset = line.offset
                                        // x is in the high 32 bits and y in the low 32; only the
                                        // main-axis half moves, y for vertical lines and x
                                        // otherwise, and the low half is masked so a negative y
                                        // can't spill into x.
                                        val x = (offset shr 32).toInt()
                                        val y = (offset and 0xffffffffL).toInt()
                                        line.offset = ((if (vertical) x else x + delta).toLong() shl 32) or
                                            ((if (vertical) y + delta else y).toLong() and 0xffffffffL)
                                        // Animations are found per placeable index and line key;
                                        // placeables without one are left alone.
                                        if (updateAnimations) {
                                            val placeableCount = line.placeables.size
                                            for (placeableIndex in 0 until placeableCount) {
                                                val animation = line.animator.getAnimation(placeableIndex, line.key)
                                                if (animation != null) {
                                                    val position = animation.placementOffset
                                                    val px = (position shr 32).toInt()
                                                    val py = (position and 0xffffffffL).toInt()
                                                    // Same packing as the line offset with the halves
                                                    // written in the other order, moved by the same
                                                    // delta as the line.
                                                    animation.placementOffset =
                                                        ((if (vertical) py + delta else py).toLong() and 0xffffffffL) or
                                                            ((if (vertical) px else px + delta).toLong() shl 32)
                                                }
                                            }
                                        }
                                    }
                                }
                                // Once set, the flag stays set; a negative delta never clears it.
                                val shifted = this.wasShifted || delta > 0
                                // The same lines list is passed on and its TextLine offsets were
                                // already changed in place, so this instance sees the moved
                                // positions too; delta becomes lineSpacing and shiftOffset becomes
                                // startOffset.
                                return TextLineLayout(
                                    this.paragraph,
                                    shiftOffset,
                                    shifted,
                                    delta.toFloat(),
                                    measureResult,
                                    pendingScroll,
                                    remeasureNeeded,
                                    layoutContext,
                                    layoutScope,
                                    slotsPerLine,
                                    prefetchInfo,
                                    lineOfItem,
                                    this.lines,
                                    startPadding,
                                    endPadding,
                                    itemCount,
                                    axis,
                                    afterPadding,
                                    itemSpacing,
                                )
                            }
                        }
                    }
                }
            }
        }
        return null
    }
}
