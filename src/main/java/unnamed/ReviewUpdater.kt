/*
 * Upvotes a product review through the repository's API. When the response carries a vote count,
 * it writes that count into the matching review held in the item data state flow.
 */
package unnamed

import kotlinx.coroutines.flow.update
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.catalog.CatalogItemReview
import st.babyli.babylist.repository.ProductReviewsRepository

class ReviewUpdater(
    private val repository: ProductReviewsRepository,
    private val ratingsFlow: ItemDataRepository,
) {

    suspend fun setReviewRating(productId: Int, reviewId: Int): Result<Unit> {
        // The vote goes to the API's voteup call; an accepted vote is remembered as the user's.
        val result = repository.api.voteUpReview(productId, reviewId)

        result.onSuccess { response ->
            repository.addUpvotedReview(reviewId)
            // If the review or its vote count is missing, the state flow is left untouched, but
            // the upvote is still recorded.
            val upVotes = response.review?.upVotes
            if (upVotes != null) {
                ratingsFlow.stateFlow.update {
                    // Only a Success list is rewritten; other states pass through unchanged.
                    if (it is DataResult.Success) {
                        DataResult.Success(
                            it.value.map { reviewItem ->
                                if (reviewItem.id == reviewId) reviewItem.copy(upVotes = upVotes)
                                else reviewItem
                            }
                        )
                    } else {
                        it
                    }
                }
            }
        }

        // Drops the response, returning Unit on success or the original failure.
        return result.mapCatching { }
    }

}
