package st.babyli.babylist.feature.shop.productdetails.reviews.list

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerScreen
import st.babyli.babylist.repository.ProductReviewsRepository
import st.babyli.babylist.utility.EventTracker
import unnamed.BottomSheetNavigator
import unnamed.DropdownMenuState.DropdownMenuEvent
import unnamed.ErrorReporter
import unnamed.SimpleState as HeaderUseCaseHolder
import unnamed.ResourceResolver
import unnamed.ReviewUpdater
import com.slack.circuit.runtime.Navigator

class ReviewsViewModel @AssistedInject constructor(
    @Assisted
    val scope: Navigator,
    @Assisted
    val screen: ReviewsScreen,
    @Assisted
    val navigator: CoroutineScope,
    val repository: ProductReviewsRepository,
    val resources: EventTracker,
    val analytics: BottomSheetNavigator,
    val errorHandler: ErrorReporter,
    val dispatcher: ReviewUpdater,
    val eventLogger: HeaderUseCaseHolder,
    val stringProvider: ResourceResolver,
) {

    @AssistedFactory
    interface Factory {
        /**
         * Dagger matches these to the assisted constructor parameters by type; the three types are
         * distinct, so no identifiers are needed.
         */
        fun create(
            scope: Navigator,
            screen: ReviewsScreen,
            navigator: CoroutineScope,
        ): ReviewsViewModel
    }

    /** The screen's loading dialog flag, up while an upvote or a report runs. */
    val loadingState = ReviewsPresenter.LoadingState(mutableStateOf(false))

    /**
     * The screen's events other than the menu's: back pops, more reviews load at the end of the
     * list, a thumbnail opens the detail pager (one review's media, or every review's), an upvote
     * runs with the loading flag up. Writing a review opens nothing here.
     */
    fun onEvent(event: ReviewsScreen.Event) {
        when (event) {
            ReviewsScreen.Event.BackClicked -> scope.pop()
            ReviewsScreen.Event.WriteReviewClicked -> Unit
            ReviewsScreen.Event.ScrolledToEnd -> navigator.launch { LoadNextPageAction(this@ReviewsViewModel).execute() }
            is ReviewsScreen.Event.OnAllMediaThumbnailClicked -> scope.goTo(
                ReviewDetailPagerScreen(
                    ReviewDetailPagerScreen.ReviewDetailType.AllReviewsWithMedia(event.reviewId),
                    event.mediaId,
                    screen.trackingInfo,
                ),
            )
            is ReviewsScreen.Event.OnReviewMediaThumbnailClicked -> scope.goTo(
                ReviewDetailPagerScreen(
                    ReviewDetailPagerScreen.ReviewDetailType.SingleReview(event.reviewId),
                    event.mediaId,
                    screen.trackingInfo,
                ),
            )
            is ReviewsScreen.Event.UpvoteReview -> {
                loadingState.isLoading.value = true
                navigator.launch { LoadReviewsJob(this@ReviewsViewModel, event, loadingState).execute() }
            }
        }
    }

    /** A review menu's item (its only one, report) reports the review whose menu was open. */
    fun onMenuEvent(openedItem: Int?, event: DropdownMenuEvent) {
        if (event is DropdownMenuEvent.OnClickItem && openedItem != null) {
            loadingState.isLoading.value = true
            navigator.launch { LoadReviewsAction(this@ReviewsViewModel, openedItem, loadingState).execute() }
        }
    }
}
