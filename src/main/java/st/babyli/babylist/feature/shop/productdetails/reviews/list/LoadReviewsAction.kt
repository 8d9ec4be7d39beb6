package st.babyli.babylist.feature.shop.productdetails.reviews.list

import unnamed.BLSnackbarVisuals
import unnamed.SnackbarIcon
import unnamed.StyledTextBuilder
import st.babyli.babylist.R

/**
 * Calls the repository for the screen's product; on success clears the loading flag and shows
 * a confirmation snackbar, on failure clears the loading flag and reports the error.
 */
class LoadReviewsAction(
    private val viewModel: ReviewsViewModel,
    private val page: Int,
    private val loadingState: ReviewsPresenter.LoadingState,
) {

    suspend fun execute() {
        // The page given at construction goes to the repository with the screen's product id; the
        // success value itself is never read.
        viewModel.repository.fetchReviewSummary(viewModel.screen.productId, page)
            .onSuccess {
                // The flag is cleared before the snackbar call, on both paths.
                loadingState.isLoading.value = false
                val message = viewModel.stringProvider.getString(R.string.load_reviews_action_message)
                viewModel.eventLogger.snackbarHostState.showSnackbar(
                    BLSnackbarVisuals(
                        StyledTextBuilder.buildStyledText(message, null, null),
                        SnackbarIcon.None,
                    ),
                )
            }
            .onFailure {
                loadingState.isLoading.value = false
                viewModel.errorHandler.showThrowable(it)
            }
    }
}
