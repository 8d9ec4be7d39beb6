/*
 * Builds the state for a pager of review media. present collects three repository flows, turns the
 * chosen reviews into one page per showable media item, and picks the starting page from the
 * screen's initialMediaId. SingleReview reads the paginated review list, while AllReviewsWithMedia
 * reads the item data list. The loading flag belongs to the presenter and is set and cleared
 * around the upvote coroutine.
 */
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
import androidx.compose.ui.text.SpanStyle as TextSpanStyle
import androidx.compose.ui.text.font.FontWeight
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.collections.immutable.persistentListOf
import st.babyli.babylist.model.getValueOrNull
import unnamed.AppTypography
import unnamed.ErrorReporter
import unnamed.ItemDataRepository
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ReviewUpdater
import unnamed.TextColors
import kotlinx.collections.immutable.toImmutableList

class ReviewDetailPagerPresenter(
    private val screen: ReviewDetailPagerScreen,
    private val navigator: Navigator,
    private val repository: ProductReviewsRepository,
    private val dataSource: ItemDataRepository,
    private val utilities: EventTracker,
    private val upvoter: ReviewUpdater,
    private val errorReporter: ErrorReporter,
) : Presenter<State> {
    /**
     * Held as a field rather than remembered, so it keeps its value across recompositions; present
     * reads it into State on each pass, and any write recomposes.
     */
    private val isLoading = mutableStateOf(false)
    /**
     * Both styles are built once in init and reused for every page; the name style is the caption
     * date style with only the weight changed to bold.
     */
    private val dateStyle: TextSpanStyle
    private val nameStyle: TextSpanStyle

    init {
        val dateTextStyle = AppTypography.caption.copy(color = TextColors.secondary)
        val nameTextStyle = dateTextStyle.copy(fontWeight = FontWeight.Bold)
        dateStyle = dateTextStyle.toSpanStyle()
        nameStyle = nameTextStyle.toSpanStyle()
    }

    @Composable
    override fun present(): State {
        // The item data value is cast to a nullable list, and only CatalogItemReview entries are
        // kept; a null value stays null, and the AllReviewsWithMedia branch treats it as empty.
        val startHeight = (dataSource.state.collectAsState().value.getValueOrNull() as List<*>?)?.filterIsInstance<CatalogItemReview>()
        val paginatedReviews = repository.state.collectAsState().value.valueOrNull
        val userVotedReviews = repository.upvotedReviews.collectAsState().value

        // Rebuilt only when one of the three collected values changes; screen is fixed for the
        // presenter, so it is not a key.
        val reviews =
            remember(startHeight, paginatedReviews, userVotedReviews) {
                // SingleReview gives the pages of the one review whose id matches, or an empty
                // list when the paginated list is null or lacks that id; AllReviewsWithMedia joins
                // the pages of every review in order.
                when (val reviewDetailType = screen.reviewDetailType) {
                    is ReviewDetailPagerScreen.ReviewDetailType.SingleReview ->
                        paginatedReviews
                            ?.firstOrNull { it.id == reviewDetailType.reviewId }
                            ?.let { toReviewPages(it, userVotedReviews) }
                            ?.toImmutableList()
                            ?: persistentListOf()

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
                // Pages are flattened across reviews, so if review A gives two pages and review B
                // gives one, an initialMediaId matching B's media gives index 2.
                reviews
                    .indexOfFirst { it.currentMedia.id == screen.initialMediaId }
                    .takeIf { it != -1 }
                    ?: 0
            }

        // Tied to this composition, so a pending upvote coroutine is cancelled when the presenter
        // leaves composition.
        val scope = rememberCoroutineScope()
        val eventSink: (Event) -> Unit =
            remember(this, scope) {
                { event ->
                    when (event) {
                        is Event.ImageClicked -> {
                            // Its tracking call (logPhotoClickedInProductOverview) is in no source.
                        }

                        is Event.UpvoteReview -> {
                            // Set before launching so loading shows at once; both result paths
                            // clear it.
                            isLoading.value = true
                            scope.launch {
                                upvoter
                                    .setReviewRating(event.productId, event.reviewId)
                                    .onSuccess {
                                        isLoading.value = false
                                    }.onFailure {
                                        isLoading.value = false
                                        // Nothing here rolls back the vote; userUpvoted changes
                                        // only when upvotedReviews emits a new set.
                                        errorReporter.showThrowable(it)
                                    }
                            }
                        }

                        is Event.TrackReviewViewed -> {
                            // Its tracking call (logUserViewedReview) is in no source.
                        }

                        is Event.BackClicked -> {
                            // BackClicked leaves the pager.
                            navigator.pop()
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
     * Makes one page per showable media item, each holding the review's full mediaList and its own
     * currentMediaIndex; a review with no showable media yields no pages. Two photos give two
     * pages, with indices 0 and 1.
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
                            // A video with no YouTube id maps to null and is dropped, so mediaList
                            // can be shorter than allMedia.
                            media
                                .getYouTubeVideoId()
                                ?.let { GalleryMedia.Video(youTubeId = it, id = media.id, contentDescription = media.caption) }
                        }

                        is ReviewPhoto -> {
                            GalleryMedia.Image(url = media.normalUrl, id = media.id, contentDescription = media.caption)
                        }

                        else -> null
                    }
                }

        // Null when the built text is blank, for example when there is no nickname and the date
        // cannot be parsed.
        val annotatedText =
            androidx.compose.ui.text.buildAnnotatedString {
                    review.user.nickName?.let {
                        // pushStyle returns a stack index, and pop with that index in finally
                        // closes this style even if an append throws.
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
                        append(
                            runCatching {
                                // Parsed as a zoned timestamp, moved to the device time zone and
                                // shown as full month name, day and four-digit year; any parse
                                // failure is caught and becomes an empty string.
                                ZonedDateTime.parse(review.createdAt)
                                    .withZoneSameInstant(ZoneId.systemDefault())
                                    .format(DateTimeFormatter.ofPattern("MMMM d, yyyy"))
                            }.getOrNull()
                                .orEmpty(),
                        )
                    } finally {
                        pop(dateIndex)
                    }
                }
                .takeUnless { it.text.isBlank() }

        // Only the index is used; every page of a review shares the same text, rating and vote
        // fields.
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
