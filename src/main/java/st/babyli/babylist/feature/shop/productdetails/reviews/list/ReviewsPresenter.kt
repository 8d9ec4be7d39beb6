package st.babyli.babylist.feature.shop.productdetails.reviews.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuitx.effects.ImpressionEffect
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.api.model.ApiProductReviewSummary
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen.State.Media
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen.State.MediaState
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen.State.RatingsState
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen.State.ReviewsState
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.hasMorePages
import st.babyli.babylist.model.catalog.CatalogGenericItem
import st.babyli.babylist.model.catalog.CatalogItemReview
import st.babyli.babylist.repository.ProductReviewsRepository
import st.babyli.babylist.utility.EventTracker
import unnamed.DropdownMenuState
import unnamed.ErrorReporter
import unnamed.ItemDataRepository
import unnamed.ItemRepository
import unnamed.ReviewSummaryRepository
import unnamed.Timestamp
import unnamed.asModel
import unnamed.formatDate
import unnamed.parseOrNull
import unnamed.toLocalDateTime

/**
 * Builds the reviews screen state by combining product, reviews, rating summary and media
 * repositories with the nested filter presenter's state.
 */
class ReviewsPresenter(
    private val screen: ReviewsScreen,
    private val navigator: Navigator,
    private val productRepository: ItemRepository,
    private val reviewsRepository: ProductReviewsRepository,
    private val summaryRepository: ReviewSummaryRepository,
    private val mediaRepository: ItemDataRepository,
    private val eventHandler: EventTracker,
    private val reportableExecutor: ErrorReporter,
    private val viewModelFactory: ReviewsViewModel.Factory,
    private val reviewsFilterPresenterFactory: ReviewsFilterPresenter.Factory,
) : Presenter<ReviewsScreen.State> {

    fun interface Factory {
        fun create(
            navigator: Navigator,
            screen: ReviewsScreen,
        ): ReviewsPresenter
    }

    /**
     * Kept on the presenter instance rather than remembered, so it lasts as long as this
     * presenter. A null menuOpenedItem means no review menu is open.
     */
    private val state =
        StateHolder(
            loading = mutableStateOf(false),
            menuOpenedItem = mutableStateOf(null),
        )

    @Composable
    override fun present(): ReviewsScreen.State {
        // Survives recreation so the initial load only runs once
        val isInitialLoad = rememberSaveable { mutableStateOf(true) }

        val productId = screen.productId
        val coroutineScope = rememberCoroutineScope()

        // Created once per composition and presented inline, so the filter state updates together
        // with this screen's state.
        val filterPresenter =
            remember {
                reviewsFilterPresenterFactory.create(
                    ReviewsFilterScreen(productId = productId),
                )
            }
        val filterState = filterPresenter.present()

        // Remembered so every recomposition and event sink reaches the same instance. It gets the
        // composition scope, so its work is cancelled when the screen leaves composition.
        val viewModel =
            remember { viewModelFactory.create(navigator, screen, coroutineScope) }

        // The flag is cleared before any loads start, so a later re-entry of this effect never
        // triggers a second load.
        LaunchedEffect(Unit) {
            if (isInitialLoad.value) {
                isInitialLoad.value = false
                // Reviews, summary and media loads run in parallel child coroutines. The product
                // load runs in the outer coroutine, so none of the other loads waits for it.
                coroutineScope.launch {
                    coroutineScope.launch { reviewsRepository.loadReviews(productId) }
                    coroutineScope.launch { summaryRepository.loadSummary(productId) }
                    coroutineScope.launch { mediaRepository.loadMedia(productId) }
                    productRepository.loadGenericProduct(productId)
                }
            }
        }

        val product = productRepository.item.collectAsState().value.getValueOrNull()
        val reviewsState = reviewsRepository.reviews.collectAsState().value
        val mediaState = mediaRepository.reviews.collectAsState().value
        val ratingSummaryState = summaryRepository.summary.collectAsState().value

        // Keyed on presence, not on the value, so this re-runs only when the product switches
        // between null and non-null, not on every new product emission.
        LaunchedEffect(product != null) {
            // The screen's productId is checked against the variation ids. If it isn't one of
            // them, the product is reloaded by that id.
            ensureVariationLoaded(product, productId)
        }

        ImpressionEffect {
            eventHandler.trackReviewsScreenView(productId)
        }

        val upvotedReviews = reviewsRepository.upvotedReviews.collectAsState().value
        val showLoadingMore = reviewsState is PagingDataResult.LoadingMore
        val menuOpenedItem = state.menuOpenedItem.value
        // menuOpenedItem is a key so that each item's expanded flag is recomputed when a menu
        // opens or closes.
        val reviews =
            remember(reviewsState, upvotedReviews, product, menuOpenedItem) {
                when (val reviews = reviewsState.getValueOrNull()) {
                    null -> {
                        ReviewsState.Loading
                    }

                    else -> {
                        ReviewsState.Success(
                            reviews =
                                reviews.map { review ->
                                    val getAllMedia: (CatalogItemReview) -> List<Media> = {
                                            ratingReview ->
                                        ratingReview.allMedia
                                            .mapNotNull { media ->
                                                media.thumbnailUrl?.let {
                                                    Media(
                                                        id = media.id,
                                                        reviewId = ratingReview.id,
                                                        thumbnailUrl = it,
                                                        caption = media.caption,
                                                    )
                                                }
                                            }
                                    }
                                    // A label exists only when the review has a productId, the
                                    // product is loaded and the variation is found. Keys are
                                    // sorted for a stable order, and null values are skipped. For
                                    // example, {size: M, color: Red} gives "color: Red, size: M".
                                    // If nothing is left, the label is null.
                                    val variationAttributes =
                                        when (val variationId = review.productId) {
                                            null -> null
                                            else ->
                                                when (val item = product) {
                                                    null -> null
                                                    else ->
                                                        when (val variation =
                                                            item.getVariationFromId(
                                                                variationId.toInt(),
                                                            )
                                                        ) {
                                                            null -> null
                                                            else ->
                                                                variation.attributes.keys
                                                                    .toList()
                                                                    .sorted()
                                                                    .mapNotNull { type ->
                                                                        variation.attributes[
                                                                            type,
                                                                        ]?.value?.let {
                                                                            "$type: $it"
                                                                        }
                                                                    }.joinToString(", ")
                                                                    .takeIf { it.isNotEmpty() }
                                                        }
                                                }
                                        }
                                    ReviewsState.Success.ReviewItem(
                                        id = review.id,
                                        images = getAllMedia(review).toImmutableList(),
                                        title = review.title.orEmpty().takeIf { it.isNotEmpty() },
                                        body = review.body,
                                        userDisplayName = review.user.nickName.orEmpty().takeIf { it.isNotEmpty() },
                                        dateLabel =
                                            Timestamp.parseOrNull(review.createdAt)
                                                ?.let { formatDate(it.toLocalDateTime(), "MMMM d, yyyy") }
                                                .orEmpty(),
                                        rating = review.rating,
                                        variationAttributesLabel = variationAttributes,
                                        variationId = review.productId,
                                        upVoteCount = review.upVotes,
                                        upVoted = upvotedReviews.contains(review.id),
                                        reviewMenuState =
                                            DropdownMenuState(
                                                expanded =
                                                    state.menuOpenedItem.value.let {
                                                        // Only the review whose id matches the open item
                                                        // shows its menu expanded.
                                                        it != null && review.id == it
                                                    },
                                                items =
                                                    persistentListOf(
                                                        DEFAULT_TAG,
                                                    ),
                                                eventSink = { menuEvent ->
                                                    viewModel.onMenuEvent(state.menuOpenedItem.value, menuEvent)
                                                    state.menuOpenedItem.value = null
                                                },
                                            ),
                                    )
                                }.toImmutableList(),
                        )
                    }
                }
            }
        val mediaQueryState =
            remember(mediaState) {
                // On failure, media shows as an empty loaded list rather than a spinner that never
                // ends. Any other non-success state counts as loading.
                when (mediaState) {
                    is DataResult.Success -> {
                        MediaState.Loaded(
                            reviewMedia =
                                mediaState.value
                                    .flatMap { review ->
                                        review.allMedia.mapNotNull { media ->
                                            media.thumbnailUrl?.let {
                                                Media(
                                                    id = media.id,
                                                    reviewId = review.id,
                                                    thumbnailUrl = it,
                                                    caption = media.caption,
                                                )
                                            }
                                        }
                                    }.toImmutableList(),
                        )
                    }

                    is DataResult.Failure -> {
                        MediaState.Loaded(reviewMedia = persistentListOf())
                    }

                    else -> {
                        MediaState.Loading
                    }
                }
            }
        val ratingSummary =
            remember(ratingSummaryState) {
                when (ratingSummaryState) {
                    is DataResult.Success -> {
                        // A success whose summary isn't an ApiProductReviewSummary, including
                        // null, is shown as a failure.
                        when (val summary = ratingSummaryState.value.summary) {
                            is ApiProductReviewSummary -> {
                                val reviewSummary = summary.asModel()
                                RatingsState.Loaded(
                                    reviewCount = reviewSummary.reviewCount,
                                    ratings =
                                        reviewSummary.ratingSummaries
                                            .map { rating ->
                                                RatingsState.Loaded.Rating(
                                                    rating = rating.rating,
                                                    count = rating.count,
                                                    percentage = rating.percentage,
                                                )
                                            }.toImmutableList(),
                                )
                            }

                            else -> {
                                RatingsState.Failure
                            }
                        }
                    }

                    is DataResult.Failure -> {
                        RatingsState.Failure
                    }

                    else -> {
                        RatingsState.Loading
                    }
                }
            }

        return ReviewsScreen.State(
            rating = product?.averageRating,
            ratingSummary = ratingSummary,
            mediaState = mediaQueryState,
            filterState = filterState,
            reviews = reviews,
            hasMorePages = reviewsState.hasMorePages,
            loadMorePages = reviewsState.hasMorePages && !showLoadingMore,
            loading = state.loading.value,
            eventSink = { event ->
                when (event) {
                    is ReviewsScreen.Event.ShowMenu -> {
                        // Opening a menu only changes local state. All other events go to the view
                        // model.
                        state.menuOpenedItem.value = event.item
                    }

                    else -> {
                        viewModel.onEvent(event)
                    }
                }
            },
        )
    }

    /**
     * Does nothing when item is null. Otherwise it reloads the generic product by variationId when
     * no variation has that id.
     */
    internal suspend fun ensureVariationLoaded(
        item: CatalogGenericItem?,
        variationId: Int,
    ) {
        item?.also { item ->
            if (item.variations.map { it.id }.contains(variationId).not()) {
                productRepository.loadGenericProduct(variationId)
            }
        }
    }

    /**
     * Observable fields read during present(), so writing to them triggers a recomposition.
     */
    class StateHolder(
        val loading: MutableState<Boolean>,
        val menuOpenedItem: MutableState<Int?>,
    )

    private companion object {
        /**
         * The single entry offered in every review's menu.
         */
        private val DEFAULT_TAG = DropdownMenuState.MenuItem(R.string.action_reviews_remove_tag, null)
    }
}
