/*
 * Defines the reviews list destination, the events its UI sends and the state it renders.
 * ReviewsViewModel turns the events into navigation or launched work. Back pops, reaching the end
 * loads another page, and a thumbnail opens the detail pager. An upvote runs with the loading flag
 * raised. Ratings, media and reviews each hold their own sealed state, which starts as Loading
 * until its data arrives.
 */
package st.babyli.babylist.feature.shop.productdetails.reviews.list

import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import unnamed.DropdownMenuState
import com.slack.circuit.runtime.CircuitUiState
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen

/**
 * Parcelize generates the Parcelable code, so each constructor property, TrackingInfo included,
 * must itself be parcelable.
 */
@Parcelize
data class ReviewsScreen(
    val trackingInfo: ProductDetailsScreen.TrackingInfo,
    val productId: Int,
) : Screen {

    sealed interface Event : CircuitUiEvent {
        data object ScrolledToEnd : Event
        /**
         * Opens the detail pager over every review with media, starting at mediaId.
         */
        data class OnAllMediaThumbnailClicked(val mediaId: Int, val reviewId: Int) : Event
        /**
         * Opens the detail pager over this one review's media only.
         */
        data class OnReviewMediaThumbnailClicked(val mediaId: Int, val reviewId: Int) : Event
        /**
         * The view model raises the loading flag before launching this job, so the dialog shows at
         * once.
         */
        data class UpvoteReview(val productId: Int, val reviewId: Int) : Event
        data object BackClicked : Event
        data object WriteReviewClicked : Event
    }

    /**
     * Immutable tells Compose these fields never change after construction, so it can skip
     * recomposing when an equal State arrives.
     */
    @Immutable
    data class State(
        val averageRating: Double?,
        val ratingsBreakdown: RatingsState,
        val allMedia: MediaState,
        val filtersState: ReviewsFilterScreen.State,
        val reviews: ReviewsState,
        val hasMorePages: Boolean,
        val canLoadMorePages: Boolean,
        val isLoading: Boolean,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState {

        @Immutable
        sealed interface ReviewsState {
            data object Loading : ReviewsState

            @Immutable
            data class Loaded(val reviews: ImmutableList<ReviewItem>) : ReviewsState {

                @Immutable
                data class ReviewItem(
                    val id: Int,
                    val mediaList: ImmutableList<Media>,
                    val title: String?,
                    val body: String?,
                    val name: String?,
                    val date: String,
                    val rating: Double,
                    val variantDetails: String?,
                    val productId: Int?,
                    val upvoteCount: Int,
                    val userUpvoted: Boolean,
                    val dropdownMenuState: DropdownMenuState,
                )
            }
        }

        @Immutable
        sealed interface RatingsState {
            data object Loading : RatingsState
            data class Loaded(val totalCount: Int, val ratings: ImmutableList<Rating>) : RatingsState {
                @Immutable
                data class Rating(val rating: Int, val count: Int, val percentage: Int)
            }

            /**
             * Only ratings have a failure case; reviews and media stay Loading or Loaded.
             */
            data object Failure : RatingsState
        }

        /**
         * reviewId ties each item to its review, so a thumbnail event can carry both ids.
         */
        @Immutable
        data class Media(val id: Int, val reviewId: Int, val thumbnail: String, val contentDescription: String?)

        @Immutable
        sealed interface MediaState {
            data object Loading : MediaState
            data class Loaded(val media: ImmutableList<Media>) : MediaState
        }
    }
}
