/*
 * Holds a pager state and a target page; invoke suspends while animating there.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

/**
 * Animates [pagerState] to [page].
 */
class PagerScrollLambda(private val pagerState: PagerState, private val page: Int) {

    suspend fun invoke() {
        pagerState.animateScrollToPage(page)
    }
}
