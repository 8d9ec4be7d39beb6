/*
 * Reloads the reviews for the screen's item, sorted by a new ReviewSortRating.
 */
package unnamed

import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsPresenter
import st.babyli.babylist.model.catalog.ReviewSortRating

class ResetReviewSortLambda(val viewModel: ReviewsPresenter) {
    suspend operator fun invoke() {
        val sort = ReviewSortRating()
        viewModel.reviewsRepository.loadReviews(viewModel.screen.itemId, sort)
    }
}
