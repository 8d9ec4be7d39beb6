/*
 * Asks the summary repository for the summary at the given sort index and reports any failure to
 * the tracker.
 */
package unnamed

import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsPresenter

class LoadReviewsPageLambda(
    val viewModel: ReviewsPresenter,
    val sortIndex: Int,
) {
    suspend operator fun invoke() {
        viewModel.summaryRepository.getSummary(sortIndex).onFailure { error ->
            viewModel.tracker.report(error)
        }
    }
}
