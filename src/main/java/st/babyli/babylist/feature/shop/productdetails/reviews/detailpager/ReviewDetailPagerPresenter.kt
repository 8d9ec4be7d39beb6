package st.babyli.babylist.feature.shop.productdetails.reviews.detailpager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.gallery.GalleryMedia
import st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerScreen.Event
import st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerScreen.State
import st.babyli.babylist.model.catalog.CatalogItemReview
import st.babyli.babylist.model.catalog.ReviewPhoto
import st.babyli.babylist.model.catalog.ReviewVideo
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.repository.ProductReviewsRepository
import st.babyli.babylist.utility.EventTracker
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import unnamed.AppColors as ColorPalette
import unnamed.ColorSchemes
import unnamed.ErrorReporter
import unnamed.ItemDataRepository
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ReviewUpdater
import unnamed.SmallItemList
import unnamed.TextColors
import unnamed.TextSpanStyle
import unnamed.Timestamp
import unnamed.formatWithPattern
import unnamed.orDefault
import unnamed.parseInstant
import kotlinx.collections.immutable.toImmutableList
import unnamed.toSystemZoneDateTime

class ReviewDetailPagerPresenter(
    private val screen: ReviewDetailPagerScreen,
    private val navigator: Navigator,
    private val repository: ProductReviewsRepository,
    private val dataSource: ItemDataRepository,
    private val utilities: EventTracker,
    private val upvoter: ReviewUpdater,
    private val errorReporter: ErrorReporter,
) : Presenter<State> {
    private val isLoading = mutableStateOf(false)
    private val dateStyle: TextSpanStyle
    private val nameStyle: TextSpanStyle

    init {
        val dateTextStyle = ColorSchemes.textStyle(ColorPalette.Caption, TextColors.Secondary)
        val nameTextStyle = ColorSchemes.emphasized(dateTextStyle)
        dateStyle = dateTextStyle.spanStyle
        nameStyle = nameTextStyle.spanStyle
    }

    @Composable
    override fun present(): State {
        // A null value is treated as no reviews in the AllReviewsWithMedia branch.
        val startHeight = dataSource.state.collectAsState().value.valueOrNull
        val paginatedReviews = repository.pagingResults.collectAsState().value.valueOrNull
        val userVotedReviews = repository.upvotedReviews.collectAsState().value

        // Rebuilt only when one of the three inputs changes. SingleReview searches only the paged
        // results, so the list is empty until that review has been loaded.
        val reviews =
            remember(startHeight, paginatedReviews, userVotedReviews) {
                when (val reviewDetailType = screen.reviewDetailType) {
                    is ReviewDetailPagerScreen.ReviewDetailType.SingleReview ->
                        paginatedReviews
                            ?.firstOrNull { it.id == reviewDetailType.reviewId }
                            ?.let { toReviewPages(it, userVotedReviews) }
                            ?.toImmutableList()
                            ?: SmallItemList.EMPTY

                    is ReviewDetailPagerScreen.ReviewDetailType.AllReviewsWithMedia ->
                        startHeight
                            .orEmpty()
                            .flatMap { toReviewPages(it, userVotedReviews) }
                            .toImmutableList()
                }
            }

        // Falls back to a default index when the initial media is not among the pages
        val selectedIndex =
            remember(reviews) {
                // Picks the first page whose current media matches. Several pages can share a
                // review id, so matching on the review id would not locate the photo.
                reviews
                    .indexOfFirst { it.currentMedia.id == screen.initialMediaId }
                    .takeIf { it != -1 }
                    .orDefault()
            }

        val scope = rememberCoroutineScope()
        // Keyed on this and scope so the same lambda survives recomposition; isLoading is read
        // through state, not captured.
        val eventSink: (Event) -> Unit =
            remember(this, scope) {
                { event ->
                    when (event) {
                        is Event.ImageClicked -> {
                            utilities.logPhotoClickedInProductOverview(
                                reviewProductId = event.reviewPage.productId,
                                screen.trackingInfo,
                            )
                        }

                        is Event.UpvoteReview -> {
                            // Runs in the composition scope, so the request is cancelled when the
                            // screen leaves composition.
                            scope.launch {
                                upvoter
                                    .setReviewRating(event.productId, event.reviewId)
                                    .onSuccess {
                                        // Success and failure both clear isLoading; a failure is
                                        // also surfaced through errorReporter.
                                        isLoading.value = false
                                    }.onFailure {
                                        isLoading.value = false
                                        errorReporter.showThrowable(it)
                                    }
                            }
                        }

                        is Event.TrackReviewViewed -> {
                            utilities.logUserViewedReview(
                                reviewProductId = event.reviewProductId,
                                screen.trackingInfo,
                            )
                        }

                        is Event.BackClicked -> {
                            // BackClicked is itself a NavigationTarget, so the event is passed to
                            // the navigator unchanged.
                            navigator.goTo(event)
                        }
                    }
                }
            }

        return State(
            isLoading = isLoading.value,
            reviews = reviews,
            initialSelectedIndex = selectedIndex,
            eventSink = eventSink,
        )
    }

    /**
     * Builds one page per usable media item, so a review without usable media gives no pages. For
     * example, two photos plus a video with no YouTube id give two pages with currentMediaIndex 0
     * and 1, while mediaCount stays 3 because it counts allMedia.
     */
    private fun toReviewPages(
        review: CatalogItemReview,
        userVotedReviews: Set<Int>,
    ): List<State.ReviewPage> {
        val mediaList =
            review
                .allMedia
                .mapNotNull { media ->
                    when (media) {
                        is ReviewVideo -> {
                            // Videos without a YouTube id are dropped, as are media types other
                            // than photo and video.
                            media
                                .youTubeVideoId
                                ?.let { GalleryMedia.Video(videoId = it, id = media.id, caption = media.caption) }
                        }

                        is ReviewPhoto -> {
                            GalleryMedia.Image2(url = media.normalUrl, id = media.id, caption = media.caption)
                        }

                        else -> null
                    }
                }

        val annotatedText =
            AnnotatedText.Builder(0)
                .apply {
                    review.user.nickName?.let {
                        // try/finally pops the style even if append throws. The trailing space
                        // separates the name from the date.
                        val nameIndex = pushStyle(nameStyle)
                        try {
                            append(it)
                            append(" ")
                        } finally {
                            pop(nameIndex)
                        }
                    }

                    val dateIndex = pushStyle(dateStyle)
                    try {
                        // An unparseable createdAt appends nothing; otherwise the text is the full
                        // month name, the day and a four-digit year.
                        append(
                            Timestamp
                                .parseInstant(review.createdAt)
                                ?.toSystemZoneDateTime()
                                ?.formatWithPattern("MMMM d, yyyy")
                                .orEmpty(),
                        )
                    } finally {
                        pop(dateIndex)
                    }
                }.build()
                .takeUnless { it.text.isBlank() }

        return mediaList
            .mapIndexed { index, _ ->
                State.ReviewPage(
                    id = review.id,
                    mediaCount = review.allMedia.size,
                    mediaList = mediaList.toImmutableList(),
                    currentMediaIndex = index,
                    title = review.title,
                    body = review.body,
                    nameAndDate = annotatedText,
                    rating = review.rating,
                    productId = review.productId,
                    upvoteCount = review.upVotes,
                    userUpvoted = userVotedReviews.contains(review.id),
                )
            }
    }

    fun interface Factory {
        fun create(
            navigator: Navigator,
            screen: ReviewDetailPagerScreen,
        ): ReviewDetailPagerPresenter
    }
}
