/*
 * Loads the item for the screen's item id through the list repository and reports any failure to
 * the tracker.
 */
package unnamed

import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsPresenter

class LoadReviewStatsLambda(val viewModel: ReviewsPresenter) {
    suspend operator fun invoke() {
        viewModel.listRepository.loadItem(viewModel.screen.itemId).onFailure { error ->
            viewModel.tracker.report(error)
        }
    }
}
