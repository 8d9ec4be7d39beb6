package unnamed

import androidx.compose.ui.Alignment

/**
 * Calculates the position of a [DropdownMenu] relative to the given anchor bounds:
 * - For horizontal Alignment: try to align the start edges and then the end edges of the two bounds, as
 * long as the menu remains within the window; otherwise use the last candidate.
 * - For vertical Alignment: try each anchor alignment in turn and take the first one that keeps the menu
 * within the vertical margins of the window; otherwise use the last candidate, which keeps to the top margin
 * when the anchor's top lies in the upper half of the window and to the bottom margin otherwise.
 *
 * @param contentOffset An offset from the corner specified by the first Alignment.
 * @param density The density of the screen.
 */
class DropdownMenuPositionProvider(
    private val contentOffset: DpOffset,
    private val density: Density,
    private val onPositionCalculated: OffsetCalculator,
) : PopupPositionProvider {

    // Horizontal Alignments
    private val anchorAlignedX = HorizontalOperation(
        anchorAlignment = AlignmentConstants.Start,
        menuAlignment = AlignmentConstants.Start,
        crossAxisOffset = density.roundToPx(contentOffset.x)
    )
    private val anchorAlignedXEnd = HorizontalOperation(
        anchorAlignment = AlignmentConstants.End,
        menuAlignment = AlignmentConstants.End,
        crossAxisOffset = density.roundToPx(contentOffset.x)
    )
    private val menuAlignedX = MenuHorizontalOperation(MenuAlignments.Left)
    private val menuAlignedXEnd = MenuHorizontalOperation(MenuAlignments.Right)

    // Vertical Alignments
    private val startAlignedY = VerticalOperation(
        anchorAlignment = AlignmentConstants.Top,
        menuAlignment = AlignmentConstants.Bottom,
        crossAxisOffset = density.roundToPx(contentOffset.y)
    )
    private val endAlignedY = VerticalOperation(
        anchorAlignment = AlignmentConstants.Bottom,
        menuAlignment = AlignmentConstants.Top,
        crossAxisOffset = density.roundToPx(contentOffset.y)
    )
    private val centerAlignedY = VerticalOperation(
        anchorAlignment = AlignmentConstants.CenterVertically,
        menuAlignment = AlignmentConstants.Top,
        crossAxisOffset = density.roundToPx(contentOffset.y)
    )
    /**
     * Rounded to whole pixels once; at density 2.0 the 48dp margin becomes 96 px for every
     * vertical check.
     */
    private val verticalMarginPx = density.roundToPx(Dp(48f))
    private val topAlignedY = MenuVerticalOperation(AlignmentConstants.Top, verticalMarginPx)
    private val bottomAlignedY = MenuVerticalOperation(AlignmentConstants.Bottom, verticalMarginPx)

    override fun calculatePosition(
        anchorBounds: MyRect,
        windowSize: MyIntSize,
        layoutDirection: MyLayoutDirection,
        popupContentSize: MyIntSize
    ): MyIntOffset {
        // Compute horizontal position. Try to fit the menu in the window when we align the
        // anchor's StartToStart or EndToEnd. If not we prefer the menu to be at the left if anchor
        // is on the left and vice versa
        val menuAnchorHorizontalAlignment =
            if (anchorBounds.topLeft.x < windowSize.width / 2) menuAlignedX
            else menuAlignedXEnd

        // The edge-preferring candidate is last, so it is used whenever neither start nor end
        // alignment keeps the menu within 0..windowSize.width.
        val anchorXAlignmentCandidates = listOf(
            anchorAlignedX,
            anchorAlignedXEnd,
            menuAnchorHorizontalAlignment)

        var x = 0
        for (index in anchorXAlignmentCandidates.indices) {
            val opp = anchorXAlignmentCandidates[index]
            x = opp.read(anchorBounds, windowSize, popupContentSize.width, layoutDirection)
            // The last candidate is accepted even if it overflows, so x always comes from some
            // candidate.
            if (index == anchorXAlignmentCandidates.lastIndex ||
                (x >= 0 && x + popupContentSize.width <= windowSize.width)) {
                break
            }
        }

        // Compute vertical position.
        val topOfWindow = 0
        val bottomOfWindow = windowSize.height
        // With topOfWindow at 0 this compares against half the height; an anchor at y 500 in a
        // 1200 px window takes topAlignedY.
        val menuAnchorVerticalAlignment =
            if (anchorBounds.topLeft.y < bottomOfWindow / 2 - topOfWindow / 2) topAlignedY
            else bottomAlignedY

        val anchorYAlignmentCandidates = listOf(
            startAlignedY,
            endAlignedY,
            centerAlignedY,
            menuAnchorVerticalAlignment,
        )
        var y = 0
        for (index in anchorYAlignmentCandidates.indices) {
            val opp = anchorYAlignmentCandidates[index]
            y = opp.read(anchorBounds, windowSize, popupContentSize.height)
            // A candidate fits only with the margin clear at both edges: for height 2000 and a 96
            // px margin, y must be at least 96 and y plus menu height at most 1904.
            if (index == anchorYAlignmentCandidates.lastIndex ||
                (y >= verticalMarginPx &&
                        y + popupContentSize.height <= bottomOfWindow - verticalMarginPx)) {
                break
            }
        }
        val offset = MyIntOffset(x, y)

        // The callback receives the chosen menu rect before the offset is returned.
        onPositionCalculated.invoke(
            anchorBounds,
            MyIntRect(offset, popupContentSize)
        )
        return offset
    }

    /**
     * The alignment operations derive from contentOffset and density, so comparing the inputs and
     * verticalMarginPx covers them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false

        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        if (verticalMarginPx != other.verticalMarginPx) return false
        if (onPositionCalculated != other.onPositionCalculated) return false

        return true
    }

    /**
     * Hashes exactly the fields equals compares; keep the two in step.
     */
    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + verticalMarginPx
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String {
        return "DropdownMenuPositionProvider(" +
            "contentOffset=$contentOffset, " +
            "density=$density, " +
            "verticalMargin=$verticalMarginPx, " +
            "onPositionCalculated=$onPositionCalculated" +
            ")"
    }
}
