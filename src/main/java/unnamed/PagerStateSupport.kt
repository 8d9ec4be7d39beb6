/*
 * Holds pager helpers: the largest scroll offset for a page count, a saveable pager state whose
 * page-count lambda is kept current, and fixed placeholders, a unit density and an all-zero layout
 * result.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

object PagerStateSupport {

    /** Largest scroll offset for [pageCount] pages, reduced by the snap position; never negative. */
    fun pagerScrollDistance(layoutInfo: PagerLayoutInfo, pageCount: Int): Long {
        // Total content length: n pages have n-1 gaps, so one spacing is taken back; 3 pages of
        // 100 with spacing 10 and no padding give 3*110-10 = 320.
        val leftOffset = pageCount.toLong() * (layoutInfo.pageSize + layoutInfo.pageSpacing) + layoutInfo.beforeContentPadding + layoutInfo.afterContentPadding - layoutInfo.pageSpacing
        val size = if (layoutInfo.orientation == Orientation.Horizontal) layoutInfo.viewportSize.width else layoutInfo.viewportSize.height
        // The snap position is clamped into the viewport and the rest of the viewport is
        // subtracted; with a viewport of 100 and a snap position of 0, 320 - 100 = 220.
        val scrollDistance = leftOffset - (size - layoutInfo.snapPosition.position(size, layoutInfo.pageSize, layoutInfo.beforeContentPadding, layoutInfo.afterContentPadding).coerceIn(0, size))
        // Content shorter than the viewport gives a negative value, which becomes 0.
        return if (scrollDistance < 0) 0L else scrollDistance
    }

    @Composable
    fun rememberPagerState(
        initialPage: Int = 0,
        pageCount: () -> Int
    ): DefaultPagerState = rememberSaveable(saver = DefaultPagerState.Saver) {
        DefaultPagerState(initialPage, 0f, pageCount)
    }.also {
        // Saved state holds only what the Saver stores, so the newest pageCount lambda is written
        // back on every composition.
        it.pageCountState.value = pageCount
    }

    /**
     * Both scales are 1, so dp and sp convert one-to-one into pixels.
     */
    val DefaultDensity: Density = object : Density {
        override val density: Float
            get() = 1f
        override val fontScale: Float
            get() = 1f
    }

    /**
     * Zero-sized result with no pages, start snapping, a no-op placement, an empty-context scope
     * and default constraints.
     */
    val EmptyPagerLayoutInfo = PagerMeasureResult(
        listOf(),
        0,
        0,
        0,
        0,
        0,
        0,
        SnapPosition.Start,
        object : MeasureResult {
            override val width: Int
                get() = 0
            override val height: Int
                get() = 0
            override val alignmentLines: Map<AlignmentLine, Int>
                get() = emptyMap()

            override fun placeChildren() {
            }
        },
        CoroutineScope(
            EmptyCoroutineContext
        ),
        DefaultDensity,
        Constraints()
    )
}
