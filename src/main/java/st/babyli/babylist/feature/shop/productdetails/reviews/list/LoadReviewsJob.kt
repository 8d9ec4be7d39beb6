/*
 * Sends an upvote for one review through the dispatcher. It clears the loading flag however the
 * call ends and shows any failure through the error handler.
 */
package st.babyli.babylist.feature.shop.productdetails.reviews.list

class LoadReviewsJob(
    private val deps: ReviewsViewModel,
    private val args: ReviewsScreen.Event,
    private val loadingFlag: ReviewsPresenter.LoadingState,
) {
    suspend fun execute() {
        // Only UpvoteReview events are accepted; any other event type makes this cast throw.
        val event = args as ReviewsScreen.Event.UpvoteReview
        deps.dispatcher.setReviewRating(event.productId, event.reviewId)
            .onSuccess {
                loadingFlag.isLoading.value = false
            }.onFailure {
                loadingFlag.isLoading.value = false
                deps.errorHandler.showThrowable(it)
            }
    }
}
