/*
 * Defines the pager's screen key, its UI state and the events the UI sends back. The screen is
 * parcelable, so it can be saved with the navigation stack. It says whether to show one review or
 * all reviews with media, and which media to open on.
 */
package st.babyli.babylist.feature.shop.productdetails.reviews.detailpager

import android.os.Parcelable
import kotlin.Unit
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.gallery.GalleryMedia
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class ReviewDetailPagerScreen(
    val reviewDetailType: ReviewDetailType,
    val initialMediaId: Int,
    val trackingInfo: ProductDetailsScreen.TrackingInfo,
) : Screen {

    /**
     * Parcelable so that it can be stored inside the parcelized screen.
     */
    sealed interface ReviewDetailType : Parcelable {

        @Parcelize
        data class SingleReview(val reviewId: Int) : ReviewDetailType

        @Parcelize
        data class AllReviewsWithMedia(val initialReviewId: Int?) : ReviewDetailType
    }

    data class State(
        val isLoading: Boolean,
        val reviews: ImmutableList<ReviewPage>,
        val initialSelectedIndex: Int,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState {

        data class ReviewPage(
            val id: Int,
            val mediaCount: Int,
            val mediaList: ImmutableList<GalleryMedia>,
            val currentMediaIndex: Int,
            val title: String?,
            val body: String?,
            val nameAndDate: AnnotatedText?,
            val rating: Double,
            val productId: Int?,
            val upvoteCount: Int,
            val userUpvoted: Boolean,
        ) {
            /**
             * Evaluated at construction, so an empty mediaList or an out-of-range index throws
             * here; toReviewPages only passes indices within mediaList.
             */
            val currentMedia: GalleryMedia = mediaList[currentMediaIndex]
        }
    }

    sealed interface Event : CircuitUiEvent {
        data object BackClicked : Event

        data class ImageClicked(val reviewPage: State.ReviewPage, val index: Int) : Event

        /**
         * Both ids are passed unchanged to setReviewRating.
         */
        data class UpvoteReview(val productId: Int, val reviewId: Int) : Event

        data class TrackReviewViewed(val reviewProductId: Int?) : Event
    }
}
