package unnamed

import androidx.compose.foundation.pager.PagerState

/**
 * Animates the carousel to the next page unless it already shows the last one.
 */
internal suspend fun carouselAutoScrollJob(carousel: PagerState) {
    // With 5 pages on page 4, 5 < 5 fails and nothing scrolls; an empty pager never scrolls.
    if (carousel.currentPage + 1 < carousel.pageCount) {
        carousel.animateScrollToPage(carousel.currentPage + 1)
    }
}
