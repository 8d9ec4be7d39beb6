/*
 * Builds the state of a product's review list screen from four repositories and a nested filter
 * presenter. On first entry it starts loading the reviews, the rating summary, the review media
 * and the product. It then collects each repository's state and maps it, inside keyed remember
 * blocks, into a loading, loaded or failure sub-state. All review menus share one open-review id
 * held by the presenter, and menu and screen events go to a view model built once per composition
 * with the composition's coroutine scope. The product's variations supply readable variant text
 * for each review.
 */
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
import st.babyli.babylist.api.response.ProductReviewSummaryResponse
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen.State.Media
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen.State.MediaState
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen.State.RatingsState
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen.State.ReviewsState
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen.State.ReviewsState.Loaded.ReviewItem
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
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
import unnamed.ProductRepository as ItemRepository
import unnamed.ReviewMapper
import unnamed.ReviewSummaryRepository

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

    /**
     * Builds one presenter per navigator and screen pair; PresenterFactory calls it for each
     * ReviewsScreen.
     */
    fun interface Factory {
        fun create(
            navigator: Navigator,
            screen: ReviewsScreen,
        ): ReviewsPresenter
    }

    /**
     * Lives as long as this presenter instance and is not saved across recreation. The loading
     * flag starts false and no review menu starts open.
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

        // Remembered so the same filter presenter survives recomposition; presenting it here puts
        // its state straight into this screen's state.
        val filterPresenter =
            remember {
                reviewsFilterPresenterFactory.create(
                    ReviewsFilterScreen(productId = productId),
                )
            }
        val filterState = filterPresenter.present()

        // Created once per composition. It gets the composition's scope, so its jobs end when the
        // screen leaves composition.
        val viewModel =
            remember { viewModelFactory.create(navigator, screen, coroutineScope) }

        // Keyed on Unit, so this runs when the presenter enters composition; the saved flag then
        // keeps a restored screen from loading again.
        LaunchedEffect(Unit) {
            if (isInitialLoad.value) {
                isInitialLoad.value = false
                // The loads run on the remembered scope, not on the effect's own scope. The first
                // three start side by side, and the product load runs in the outer coroutine
                // without waiting for them.
                coroutineScope.launch {
                    coroutineScope.launch { reviewsRepository.loadReviews(productId, reviewsRepository.sortRating) }
                    coroutineScope.launch { summaryRepository.getSummary(productId) }
                    coroutineScope.launch { mediaRepository.loadItem(productId) }
                    productRepository.loadGenericProduct(productId)
                }
            }
        }

        // Null until the product repository holds a value, so the average rating and the variant
        // text stay empty until then.
        val product = productRepository.state.collectAsState().value.getValueOrNull()
        val reviewsState = reviewsRepository.state.collectAsState().value
        val mediaState = mediaRepository.state.collectAsState().value
        val ratingSummaryState = summaryRepository.state.collectAsState().value

        // The key only flips between null and non-null. This runs once at start, when it does
        // nothing because product is null, and again when the product arrives.
        LaunchedEffect(product != null) {
            ensureVariationLoaded(product, productId)
        }

        // The screen view's tracking call (trackReviewsScreenView) is in no source: the effect
        // stays, tracking nothing.
        ImpressionEffect {
        }

        // Ids of reviews the user has upvoted, used to set each item's userUpvoted flag.
        val upvotedReviews = reviewsRepository.upvotedReviews.collectAsState().value
        // True only while a further page is being fetched; the returned state uses it to block a
        // second page request.
        val showLoadingMore = reviewsState is PagingDataResult.LoadingMore<*>
        val menuOpenedItem = state.menuOpenedItem.value
        // Rebuilt only when the reviews, the upvotes, the product or the open menu change.
        // menuOpenedItem is a key so a menu opening or closing recomputes every item's expanded
        // flag.
        val reviews =
            remember(reviewsState, upvotedReviews, product, menuOpenedItem) {
                // While the paging result holds no list, the whole section shows Loading rather
                // than an empty list.
                when (val reviews = reviewsState.getValueOrNull()) {
                    null -> {
                        ReviewsState.Loading
                    }

                    else -> {
                        ReviewsState.Loaded(
                            reviews =
                                reviews.map { review: CatalogItemReview ->
                                    val getAllMedia: (CatalogItemReview) -> List<Media> = {
                                            ratingReview ->
                                        ratingReview.allMedia
                                            .mapNotNull { media ->
                                                media.thumbnailUrl?.let {
                                                    Media(
                                                        id = media.id,
                                                        reviewId = ratingReview.id,
                                                        thumbnail = it,
                                                        contentDescription = media.caption,
                                                    )
                                                }
                                            }
                                    }
                                    // Gives null when the review has no product id, the product is
                                    // not loaded, or the id matches none of its variations. For
                                    // example, attributes Size = M and Color = Red become "Color:
                                    // Red, Size: M" after sorting by key. Attributes with a null
                                    // value are skipped, and an empty result becomes null.
                                    val variationAttributes =
                                        when (val variationId: Int? = review.productId) {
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
                                    // Every review maps to exactly one item, in the repository's
                                    // order.
                                    ReviewItem(
                                        id = review.id,
                                        mediaList = getAllMedia(review).toImmutableList(),
                                        title = review.title.orEmpty().takeIf { it.isNotEmpty() },
                                        body = review.body,
                                        name = review.user.nickName.orEmpty().takeIf { it.isNotEmpty() },
                                        date =
                                            runCatching {
                                                // The timestamp is parsed as a zoned date-time,
                                                // moved to the device's zone and shown as full month
                                                // name, day and year. Any failure, including a parse
                                                // error, leaves an empty date string instead of
                                                // crashing the list.
                                                ZonedDateTime.parse(review.createdAt)
                                                    .withZoneSameInstant(ZoneId.systemDefault())
                                                    .format(DateTimeFormatter.ofPattern("MMMM d, yyyy"))
                                            }.getOrNull()
                                                .orEmpty(),
                                        rating = review.rating,
                                        variantDetails = variationAttributes,
                                        productId = review.productId,
                                        upvoteCount = review.upVotes,
                                        userUpvoted = upvotedReviews.contains(review.id),
                                        dropdownMenuState =
                                            DropdownMenuState(
                                                expanded =
                                                    state.menuOpenedItem.value.let {
                                                        // Only the review whose id equals the open id shows
                                                        // its menu expanded; with no menu open, none does.
                                                        it != null && review.id == it
                                                    },
                                                items =
                                                    persistentListOf(
                                                        DEFAULT_TAG,
                                                    ),
                                                eventSink = { menuEvent ->
                                                    // The screen has no menu-opening event: the menu's own
                                                    // open event opens this review's menu.
                                                    if (menuEvent is DropdownMenuState.DropdownMenuEvent.OpenMenu) {
                                                        // Opening a menu here replaces any previously open
                                                        // id, so at most one review menu is expanded.
                                                        state.menuOpenedItem.value = review.id
                                                    } else {
                                                        // The open id is forwarded before it is cleared, so
                                                        // the view model learns which review the menu action
                                                        // applies to.
                                                        viewModel.onMenuEvent(state.menuOpenedItem.value, menuEvent)
                                                        state.menuOpenedItem.value = null
                                                    }
                                                },
                                            ),
                                    )
                                }.toImmutableList(),
                        )
                    }
                }
            }
        // A success maps every review in the result to its thumbnails, skipping elements that are
        // not reviews.
        val mediaQueryState =
            remember(mediaState) {
                when (mediaState) {
                    is DataResult.Success<*> -> {
                        MediaState.Loaded(
                            media =
                                (mediaState.value as List<*>).filterIsInstance<CatalogItemReview>()
                                    .flatMap { review ->
                                        review.allMedia.mapNotNull { media ->
                                            media.thumbnailUrl?.let {
                                                Media(
                                                    id = media.id,
                                                    reviewId = review.id,
                                                    thumbnail = it,
                                                    contentDescription = media.caption,
                                                )
                                            }
                                        }
                                    }.toImmutableList(),
                        )
                    }

                    is DataResult.Failure<*> -> {
                        // A failed media load gives an empty loaded list, so the section shows no
                        // media instead of a lasting spinner.
                        MediaState.Loaded(media = persistentListOf())
                    }

                    else -> {
                        MediaState.Loading
                    }
                }
            }
        // Only a success whose summary is an ApiProductReviewSummary is mapped. Any other summary
        // value, null included, shows as a failure.
        val ratingSummary =
            remember(ratingSummaryState) {
                when (ratingSummaryState) {
                    is DataResult.Success<*> -> {
                        when (val summary = (ratingSummaryState.value as ProductReviewSummaryResponse).summary) {
                            is ApiProductReviewSummary -> {
                                val reviewSummary = ReviewMapper.toReviewSummary(summary)
                                RatingsState.Loaded(
                                    totalCount = reviewSummary.reviewCount,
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

                    is DataResult.Failure<*> -> {
                        RatingsState.Failure
                    }

                    else -> {
                        RatingsState.Loading
                    }
                }
            }

        // The average rating comes from the loaded product, not from the rating summary.
        return ReviewsScreen.State(
            averageRating = product?.averageRating,
            ratingsBreakdown = ratingSummary,
            allMedia = mediaQueryState,
            filtersState = filterState,
            reviews = reviews,
            hasMorePages = reviewsState.hasMorePages,
            canLoadMorePages = reviewsState.hasMorePages && !showLoadingMore,
            // The view model's flag is the one its upvote and report jobs raise and clear.
            isLoading = state.loading.value || viewModel.loadingState.isLoading.value,
            eventSink = { event ->
                // A review's menu opens through its own menu state. All events go to the view
                // model.
                viewModel.onEvent(event)
            },
        )
    }

    /**
     * The caller passes the screen's product id as variationId. When the loaded product has no
     * variation with that id, the product is loaded again under that id; a null item does nothing.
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

    /** The loading flag the view model's jobs raise and clear. */
    class LoadingState(
        val isLoading: MutableState<Boolean>,
    )

    /**
     * menuOpenedItem holds the id of the review whose menu is open, or null when none is. Both
     * values are Compose state, so writing them recomposes the screen.
     */
    class StateHolder(
        val loading: MutableState<Boolean>,
        val menuOpenedItem: MutableState<Int?>,
    )

    private companion object {
        /**
         * The only entry offered in every review's dropdown menu.
         */
        private val DEFAULT_TAG = DropdownMenuState.Item(R.string.action_reviews_remove_tag, null)
    }
}
