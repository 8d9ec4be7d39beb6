/*
 * Mirrors the pager's current page into an int state: snapshotFlow emits each time currentPage
 * changes and every value is written to the state. Collection never ends on its own, so invoke
 * returns only when its coroutine is cancelled.
 */
package st.babyli.babylist.feature.shop.productdetails.reviews.detailpager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class PageIndexCollectLambda(private val pagerState: PagerState, private val currentPageState: MutableIntState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        snapshotFlow { pagerState.currentPage }.collect { currentPageState.intValue = it }
    }
}
