/*
 * A measured page that passes its size, alignment lines and placement through to the wrapped
 * measureResult, and can make a scrolled copy of itself. copyWithScroll accepts a shift only while
 * the new position stays within the padding window and the adjusted crossAxisSize stays within
 * ±0.5. It then moves every item in place and returns a new page.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class MeasuredPage(
    val placeables: List<LayoutRun>,
    val beforeContentPadding: Int,
    val afterContentPadding: Int,
    override val index: Int,
    override val sizeSpec: Orientation2,
    val startSpacing: Int,
    val endSpacing: Int,
    val crossAxisPadding: Int,
    val leadingPage: LayoutRun?,
    val activePage: LayoutRun?,
    val crossAxisSize: Float,
    val scrollOffset: Int,
    val reverseLayout: Boolean,
    override val policy: PagePolicy,
    val measureResult: LayoutResult,
    val scrollable: Boolean,
    val headerItems: List<LayoutRun>,
    val footerItems: List<LayoutRun>,
    val coroutineScope: CoroutineScope,
    val density: ScreenDensity,
    val constraints: Long,
) : Progressive, LayoutResult {

    /**
     * Horizontal orientation, no leading or active page, and empty header and footer lists;
     * because leadingPage is null, copyWithScroll on such a page always returns null.
     */
    constructor(
        placeables: List<LayoutRun>,
        beforeContentPadding: Int,
        afterContentPadding: Int,
        index: Int,
        startSpacing: Int,
        endSpacing: Int,
        crossAxisPadding: Int,
        policy: PagePolicy,
        measureResult: LayoutResult,
        coroutineScope: CoroutineScope,
        density: ScreenDensity,
        constraints: Long,
    ) : this(
        placeables,
        beforeContentPadding,
        afterContentPadding,
        index,
        Orientation2.Horizontal,
        startSpacing,
        endSpacing,
        crossAxisPadding,
        null,
        null,
        0.0f,
        0,
        false,
        policy,
        measureResult,
        false,
        emptyList(),
        emptyList(),
        coroutineScope,
        density,
        constraints,
    )

    /**
     * Width goes in the high 32 bits and height in the low 32, so width 100 and height 50 give
     * 429496729650.
     */
    override val duration: Long
        get() = (measureResult.width.toLong() shl 32) or (measureResult.height.toLong() and 0xFFFFFFFFL)

    /**
     * The negated startSpacing, so a spacing of 8 gives -8.
     */
    override val count: Int
        get() = -startSpacing

    override val isEnabled: Boolean
        get() = false

    override val offset: Int
        get() = beforeContentPadding

    override val entries: List<LayoutRun>
        get() = placeables

    override val height: Int
        get() = measureResult.height

    override val width: Int
        get() = measureResult.width

    override val limit: Int
        get() = afterContentPadding

    override val alignmentLines: Map<AlignmentKey, Int>
        get() = measureResult.alignmentLines

    override fun placeChildren() = measureResult.placeChildren()

    override val placementScope: (PlacementContext.() -> Unit)
        get() = measureResult.placementScope

    /**
     * Returns a copy of this page shifted by [scroll] without remeasuring, or null when the
     * shift cannot be applied that way.
     */
    fun copyWithScroll(scroll: Int): MeasuredPage? {
        val size = beforeContentPadding + afterContentPadding
        if (scrollable || placeables.isEmpty() || leadingPage == null) {
            return null
        }

        // With scrollOffset 10, scroll 4 and paddings 20 and 30 (size 50), the position is 6,
        // which is accepted.
        val position = scrollOffset - scroll
        if (position < 0 || position >= size) {
            return null
        }

        // Scroll 10 over size 50 is 0.2, so crossAxisSize 0.5 becomes 0.3 and passes the check
        // below.
        val scrollFraction = if (size != 0) scroll.toFloat() / size else 0f
        val zoom = crossAxisSize - scrollFraction

        if (activePage == null || zoom >= 0.5f || zoom <= -0.5f) {
            return null
        }

        val p1 = placeables.first()
        val p2 = placeables.last()
        // The first and last items must still be partly visible after the shift.
        val positiveScrolling = scroll > 0
        // For a negative scroll, each edge item's offset plus size minus its spacing must exceed
        // -scroll; otherwise its spacing minus its offset must exceed scroll.
        val hasValidItemsAfterScrolling = if (scroll < 0) {
            minOf(
                p1.offset + size - startSpacing,
                p2.offset + size - endSpacing,
            ) > -scroll
        } else {
            minOf(
                startSpacing - p1.offset,
                endSpacing - p2.offset,
            ) > scroll
        }

        if (!hasValidItemsAfterScrolling) {
            return null
        }
        // Items are moved in place, so this page and the copy share the same LayoutRun objects.
        for (i in 0 until placeables.size) {
            placeables[i].move(scroll)
        }
        for (i in 0 until headerItems.size) {
            headerItems[i].move(scroll)
        }
        for (i in 0 until footerItems.size) {
            footerItems[i].move(scroll)
        }
        // The copy takes the new zoom and position, and it is reversed if this page was reversed
        // or the scroll is positive.
        return MeasuredPage(
            placeables,
            beforeContentPadding,
            afterContentPadding,
            index,
            sizeSpec,
            startSpacing,
            endSpacing,
            crossAxisPadding,
            leadingPage,
            activePage,
            zoom,
            position,
            reverseLayout || positiveScrolling,
            policy,
            measureResult,
            scrollable,
            headerItems,
            footerItems,
            coroutineScope,
            density,
            constraints,
        )
    }
}
