/*
 * Restarts the reviews screen in a fixed order. It loads the first reviews page, resets the list
 * and summary state flows to Inactive and clears the summary id. Only then does it launch three
 * separate jobs: the summary for the sort index, the item load, and a reload with the default
 * rating sort.
 */
package unnamed

import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsPresenter
import st.babyli.babylist.model.DataResult

class LoadReviewsLambda(
    val viewModel: ReviewsPresenter,
    val scope: ContextProvider,
    val sortIndex: Int,
) {
    suspend operator fun invoke() {
        viewModel.reviewsRepository.loadFirstPage()
        viewModel.listRepository.run {
            // Atomic reset to inactive.
            do {
                val current = stateFlow.value
            } while (!stateFlow.compareAndSet(current, DataResult.Inactive))
        }
        viewModel.summaryRepository.run {
            do {
                // compareAndSet fails if another writer changed the value after it was read, so
                // the loop re-reads and retries until the write succeeds.
                val current = stateFlow.value
            } while (!stateFlow.compareAndSet(current, DataResult.Inactive))
            summaryId.value = null
        }
        scope.launch {
            LoadReviewsPageLambda(viewModel, sortIndex)()
        }
        scope.launch {
            LoadReviewStatsLambda(viewModel)()
        }
        scope.launch {
            ResetReviewSortLambda(viewModel)()
        }
    }
}
