/*
 * Wraps a jump to one fixed pager page as a suspend call; scrollToPage moves there without
 * animating.
 */
package st.babyli.babylist.feature.shop.productdetails.reviews.detailpager

import androidx.compose.foundation.pager.PagerState

class ScrollToPageSuspendLambda(private val pagerState: PagerState, private val pageIndex: Int) {
    suspend operator fun invoke() {
        pagerState.scrollToPage(pageIndex)
    }
}
