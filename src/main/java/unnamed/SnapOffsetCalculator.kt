/*
 * Computes snap targets for a pager from its layout info. calculateSnapOffset finds the nearest
 * visible page on each side of the snap anchor, clamps those distances at the scroll ends and lets
 * snapOperator choose between them by velocity. calculateApproachOffset turns an estimated decay
 * into a distance bounded to one page from the current page.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.sign

/**
 * Snap info for a pager: the snap offset picks between the nearest item
 * distances before and after the snap anchor, the approach offset moves at
 * most one page away from the current one.
 */
class SnapOffsetCalculator constructor(
    val state: SnapPagerState,
    val snapOperator: SnapBoundFunction,
    config: PagerSnapConfig,
) : SnapInfoProvider {

    override fun calculateSnapOffset(velocity: Float): Float {
        val snapAnchor: SnapAnchor = state.layoutInfo().snapAnchor()
        val items: List<PageItemInfo> = state.layoutInfo().visiblePages()
        val itemCount = items.size

        var nearestItemsDistanceForward = Float.POSITIVE_INFINITY
        var nearestItemsDistanceBackward = Float.NEGATIVE_INFINITY

        // Backward keeps the largest non-positive distance and forward keeps the smallest
        // non-negative one. A page exactly on the anchor sets both to 0. Distances -120, 30 and
        // 180 give backward -120 and forward 30.
        for (i: Int in 0 until itemCount) {
            val itemInfo: PageItemInfo = items[i]

            val viewportSize: Int = OfferMapper.mainAxisViewportSize(state.layoutInfo())
            val beforeContentPadding = state.layoutInfo().beforeContentPadding()
            val afterContentPadding = state.layoutInfo().afterContentPadding()
            val pageSize = state.layoutInfo().pageSize()
            val offset = itemInfo.offset
            state.pageCount()

            val distanceFromSnap: Float = offset.toFloat() -
                snapAnchor.position(viewportSize, pageSize, beforeContentPadding, afterContentPadding)

            if (distanceFromSnap <= 0 && distanceFromSnap > nearestItemsDistanceBackward) {
                nearestItemsDistanceBackward = distanceFromSnap
            }
            if (distanceFromSnap >= 0 && distanceFromSnap < nearestItemsDistanceForward) {
                nearestItemsDistanceForward = distanceFromSnap
            }
        }

        // With items on one side only, both bounds use that side's distance.
        if (nearestItemsDistanceBackward == Float.NEGATIVE_INFINITY) {
            nearestItemsDistanceBackward = nearestItemsDistanceForward
        }
        if (nearestItemsDistanceForward == Float.POSITIVE_INFINITY) {
            nearestItemsDistanceForward = nearestItemsDistanceBackward
        }

        // When the pager cannot scroll forward, a forward fling sets both bounds to 0; otherwise
        // only the forward bound becomes 0. When it cannot scroll backward, the backward bound
        // becomes 0, and the forward bound also becomes 0 unless the fling is forward.
        if (!state.canScrollForward()) {
            if (PagerSnapping.isScrollingForward(state, velocity)) {
                nearestItemsDistanceBackward = 0.0f
                nearestItemsDistanceForward = 0.0f
            } else {
                nearestItemsDistanceForward = 0.0f
            }
        }
        if (!state.canScrollBackward()) {
            val scrollingForward = PagerSnapping.isScrollingForward(state, velocity)
            nearestItemsDistanceBackward = 0.0f
            if (!scrollingForward) {
                nearestItemsDistanceForward = 0.0f
            }
        }

        val result: Float =
            snapOperator.invoke(velocity, nearestItemsDistanceBackward, nearestItemsDistanceForward)
        // A result other than the two bounds or 0 is only logged and is still returned.
        if (result != nearestItemsDistanceBackward &&
            result != nearestItemsDistanceForward &&
            result != 0.0f
        ) {
            Logger6.log("Final Snapping Offset Should Be one of $nearestItemsDistanceBackward, $nearestItemsDistanceForward or 0.0")
        }

        // With no visible pages, both bounds are still positive infinity after the fill-in steps
        // above, and an infinite result becomes 0.
        if (result == Float.POSITIVE_INFINITY || result == Float.NEGATIVE_INFINITY) {
            return 0.0f
        }
        return result
    }

    override fun calculateApproachOffset(
        velocity: Float,
        estimatedDecayOffset: Float,
    ): Float {
        val pageSize = state.pageSize()
        val layoutResult = state.layoutResult
        // The distance covered by one page is the page size plus the spacing.
        val pageSizeWithSpacing = layoutResult.value.pageSpacing + pageSize
        // A zero page step would make the division below meaningless, so no approach offset is
        // produced.
        if (pageSizeWithSpacing == 0) return 0f
        var currentPage = state.currentPage
        // With negative velocity, counting starts from the next page.
        if (velocity < 0) {
            currentPage++
        }

        // toInt truncates toward zero. A step of 110, a decay of 400 and current page 3 give 3 + 3
        // = 6.
        val targetPage = ((estimatedDecayOffset / pageSizeWithSpacing).toInt() + currentPage)
            .coerceIn(0, state.pageCount())
        state.pageSize()
        layoutResult.value.pageSpacing

        // The target is kept within one page of the current one.
        val lowerBound = currentPage.toLong() - 1L
        // Widening to Long and capping at Int.MAX_VALUE keeps currentPage + 1 from overflowing.
        val upperBound = currentPage.toLong() + 1L
        val boundedPage = targetPage
            .coerceIn(
                lowerBound.coerceAtLeast(0L).toInt(),
                upperBound.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            )
            .coerceIn(0, state.pageCount())

        // Only the distance beyond one page step counts. Page 6 bounded to 4 gives abs(1 × 110) −
        // 110 = 0.
        val finalSnapOffset =
            (abs((boundedPage - currentPage) * pageSizeWithSpacing) - pageSizeWithSpacing).coerceAtLeast(0)
        if (finalSnapOffset == 0) return finalSnapOffset.toFloat()
        // sign(velocity) gives the offset its direction.
        return sign(velocity) * finalSnapOffset
    }
}
