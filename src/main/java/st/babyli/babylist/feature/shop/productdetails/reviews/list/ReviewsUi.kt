/*
 * Renders the product reviews screen in Compose from a ReviewsScreen.State and sends user actions
 * back through that state's eventSink, or through the eventSinks of its filter state and menu
 * state. ReviewsUi hosts a LazyColumn whose first item is ReviewsHeader (average rating,
 * write-review button, ratings breakdown, customer photos, sort and filter summary). After it
 * comes one ReviewContent per loaded review, or a single shimmer item in every other reviews
 * state. A LaunchedEffect watches the last visible list index and emits ScrolledToEnd for paging
 * while more pages exist. The section composables switch on sealed Loading/Loaded/Failure states
 * to pick placeholders or content, and keep only small local state such as per-review expand flags
 * and remembered formatters.
 */
package st.babyli.babylist.feature.shop.productdetails.reviews.list

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull
import st.babyli.babylist.R
import st.babyli.babylist.ui.view.RatingBar
import unnamed.AppButton
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.BlScaffold as AppScaffold
import unnamed.ButtonSize
import unnamed.ButtonVariant
import unnamed.HelpfulButton
import unnamed.LinkButton
import unnamed.ProgressIndicator
import unnamed.RemoteImage
import unnamed.ReviewOptionsMenu
import unnamed.ShimmerTextLine
import unnamed.ShimmerThumbnail
import unnamed.ShimmerTitleLine as ShimmerHeading
import unnamed.StarRating
import unnamed.StarRatingSize
import unnamed.bold
import unnamed.labeledText
import unnamed.rippleClickable
import unnamed.rippleClickable as bounceClickable
import unnamed.roundToOneDecimal
import unnamed.withColor
import unnamed.DropdownMenuState

/**
 * Builds the header that forms the list's first item. When averageRating is null the summary row
 * is skipped but the 16dp spacer below it still renders. Rating-row taps go to
 * filtersState.eventSink, while the write-review and media taps go to the screen's own eventSink.
 */
@Composable
private fun ReviewsHeader(
    state: ReviewsScreen.State,
) {
    Column {
        state.averageRating?.let {
            ReviewSummaryHeader(rating = it)
        }

        Spacer(modifier = Modifier.height(16.dp))

        AppButton(
            text = stringResource(id = R.string.product_reviews_header),
            style = ButtonVariant.Primary,
            size = ButtonSize.Small,
            onClick = { state.eventSink(ReviewsScreen.Event.WriteReviewClicked) },
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )

        Spacer(
            modifier = Modifier.height(24.dp)
        )

        // A tapped breakdown row passes its star value, not its count, into RatingClicked.
        RatingsBreakdown(
            ratings = state.ratingsBreakdown,
            onClick = { state.filtersState.eventSink(ReviewsFilterScreen.Event.RatingClicked(it)) }
        )

        Divider()

        // Each customer-photo tap carries both the media id and the id of the review that owns it,
        // so the event names the exact item even though the strip mixes media from many reviews.
        CustomerPhotos(
            mediaState = state.allMedia,
            onClick = { reviewId, mediaId ->
                state.eventSink(
                    ReviewsScreen.Event.OnAllMediaThumbnailClicked(
                        mediaId = mediaId,
                        reviewId = reviewId,
                    )
                )
            }
        )

        // The lambda reads state.filtersState.sortFilterState.filters when the button is tapped,
        // not when the header is composed, so the event carries the filters current at that
        // moment.
        SortFilter(
            sortFilter = state.filtersState,
            onSortFilterClick = {
                state.filtersState.eventSink(ReviewsFilterScreen.Event.SortFilterClicked(state.filtersState.sortFilterState.filters))
            },
            onClearFiltersClick = { state.filtersState.eventSink(ReviewsFilterScreen.Event.ClearFilters) },
        )

        Divider()
    }
}

/**
 * Renders one review as a column: stars, optional name, title, media strip, expandable body,
 * footer and a divider. Each optional part is emitted together with its trailing spacer, so a
 * missing field leaves no empty gap. reviewCount is 0 with showReviewCount false, so only the
 * stars are drawn.
 */
@Composable
fun ReviewContent(review: ReviewsScreen.State.ReviewsState.Loaded.ReviewItem, onEvent: (ReviewsScreen.Event) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        StarRating(
            rating = review.rating.toDouble(),
            reviewCount = 0,
            size = StarRatingSize.XL,
            showReviewCount = false,
            isInteractive = false,
        )
        Spacer(modifier = Modifier.height(8.dp))
        review.name?.let {
            Text(
                text = it,
                style = AppTypography.sectionTitle.withColor(AppColors.text.secondary).bold(),
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        review.title?.let {
            Text(
                text = it,
                style = AppTypography.bodyMedium.withColor(AppColors.text.tertiary),
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // The media strip and its spacer are emitted only for a non-empty list, which avoids an
        // empty 80dp-tall LazyRow.
        if (review.mediaList.isNotEmpty()) {
            // The callback's reviewId is ignored, and this review's own id is sent with the tapped
            // media's id.
            MediaThumbnails(review.mediaList) { _, mediaId ->
                onEvent(
                    ReviewsScreen.Event.OnReviewMediaThumbnailClicked(
                        mediaId = mediaId,
                        reviewId = review.id,
                    )
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
        // reviewId is passed so the body's expand state is remembered per review rather than per
        // list slot.
        review.body?.let {
            ExpandableReviewBody(text = it, reviewId = review.id)
        }
        ReviewFooter(
            review = review,
            onEvent = onEvent
        )
        Divider()
    }
}

/**
 * Emits the date and variant lines, then a row with the helpful button on the left and the options
 * menu on the right. It draws into the caller's Column because it has no container of its own.
 */
@Composable
private fun ReviewFooter(
    review: ReviewsScreen.State.ReviewsState.Loaded.ReviewItem,
    onEvent: (ReviewsScreen.Event) -> Unit,
) {
    // An empty date string is handled like a missing one, and the 4dp spacer is dropped with it.
    review.date.takeIf { it.isNotEmpty() }?.let {
        Text(
            text = it,
            style = AppTypography.bodySmall.withColor(AppColors.text.secondary).bold(),
        )
        Spacer(modifier = Modifier.height(4.dp))
    }
    review.variantDetails?.let {
        Text(
            text = it,
            style = AppTypography.bodySmall.withColor(AppColors.text.tertiary),
        )
    }
    Spacer(modifier = Modifier.height(12.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The upvote is sent only when productId is non-null. Otherwise the tap does nothing,
        // because UpvoteReview needs both the product id and the review id.
        HelpfulButton(
            count = review.upvoteCount,
            isSelected = review.userUpvoted,
            onClick = { review.productId?.let { onEvent(ReviewsScreen.Event.UpvoteReview(it, review.id)) } },
        )
        // Opening the menu goes through the menu state's own eventSink with this review's id, not
        // through onEvent. The trailing lambda supplies the single "report" item shown inside the
        // menu.
        ReviewOptionsMenu(
            menuState = review.dropdownMenuState,
            onClick = { review.dropdownMenuState.eventSink(DropdownMenuState.DropdownMenuEvent.OpenMenu(review.id)) },
        ) {
            Text(text = stringResource(id = R.string.reviews_report))
        }
    }
}

/**
 * Screen entry point. It wires the back actions, the paging trigger and the list, and shows a
 * progress indicator whenever state.isLoading is set.
 */
@Composable
fun ReviewsUi(
    modifier: Modifier,
    state: ReviewsScreen.State,
) {
    // Both the system back gesture and the toolbar back icon send BackClicked, so one handler
    // decides what back does.
    BackHandler {
        state.eventSink(ReviewsScreen.Event.BackClicked)
    }
    AppScaffold(
        title = stringResource(id = R.string.reviews_title),
        backgroundColor = AppColors.surface.primary,
        onNavigationClick = { state.eventSink(ReviewsScreen.Event.BackClicked) },
        navigationIcon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = null,
            )
        },
    ) { padding ->
        val listState = rememberLazyListState()
        // The LaunchedEffect below is keyed only on listState and outlives recompositions. Reading
        // through rememberUpdatedState lets it see the latest hasMorePages and eventSink instead
        // of the state captured on its first run.
        val currentState by rememberUpdatedState(state)
        // Requests the next page once the last item becomes visible
        LaunchedEffect(listState) {
            // snapshotFlow emits only when the last visible index changes, so scrolling around
            // inside the final item does not resend ScrolledToEnd. A newly loaded page raises
            // totalItemsCount and lets the trigger fire again. Example: the header plus 10 reviews
            // gives totalItemsCount 11 and lastIndex 10, so the event fires once index 10 first
            // becomes visible. lastIndex > 0 rules out a list holding only the header.
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                .filterNotNull()
                .collect { lastVisibleIndex ->
                    val lastIndex = listState.layoutInfo.totalItemsCount - 1
                    if (lastIndex > 0 && lastVisibleIndex == lastIndex) {
                        if (currentState.hasMorePages) {
                            currentState.eventSink(ReviewsScreen.Event.ScrolledToEnd)
                        }
                    }
                }
        }
        // The header occupies index 0, so review n sits at list index n + 1. The paging check
        // above counts the header in totalItemsCount.
        LazyColumn(
            modifier = modifier.padding(padding).padding(horizontal = 16.dp),
            state = listState,
        ) {
            item {
                ReviewsHeader(state = state)
            }
            // Every reviews state other than Loaded shows the same shimmer item, so the header
            // stays visible while reviews are pending.
            when (val reviews = state.reviews) {
                is ReviewsScreen.State.ReviewsState.Loaded -> {
                    items(reviews.reviews) { review ->
                        ReviewContent(review = review, onEvent = state.eventSink)
                    }
                }

                else -> {
                    item {
                        ReviewShimmer()
                    }
                }
            }
        }
    }
    // The indicator depends only on isLoading and not on which reviews state is shown. It is
    // emitted after the scaffold, not inside it.
    if (state.isLoading) {
        ProgressIndicator()
    }
}

/**
 * Placeholder for the reviews area: three identical skeleton blocks. Each has two heading lines,
 * three text lines with a narrower 120dp last line, a gap, two more heading lines and a divider.
 */
@Composable
private fun ReviewShimmer() {
    @Composable
    fun ShimmerReview() {
        ShimmerHeading()
        Spacer(modifier = Modifier.height(8.dp))
        ShimmerHeading()
        Spacer(modifier = Modifier.height(8.dp))
        ShimmerTextLine()
        Spacer(modifier = Modifier.height(4.dp))
        ShimmerTextLine()
        Spacer(modifier = Modifier.height(4.dp))
        ShimmerTextLine(modifier = Modifier.width(120.dp))
        Spacer(modifier = Modifier.height(24.dp))
        ShimmerHeading()
        Spacer(modifier = Modifier.height(4.dp))
        ShimmerHeading()
        Divider()
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        ShimmerReview()
        ShimmerReview()
        ShimmerReview()
    }
}

/**
 * The Loading state shows a heading shimmer and three thumbnail placeholders. In the Loaded state
 * the callback's second argument receives each media item's id, not a position in the list.
 */
@Composable
private fun CustomerPhotos(
    mediaState: ReviewsScreen.State.MediaState,
    onClick: (reviewId: Int, index: Int) -> Unit,
) {
    when (mediaState) {
        is ReviewsScreen.State.MediaState.Loading -> {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
            ) {
                ShimmerHeading(modifier = Modifier.align(Alignment.CenterHorizontally))
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                ) {
                    ShimmerThumbnail()
                    ShimmerThumbnail()
                    ShimmerThumbnail()
                }
                Divider()
                Spacer(modifier = Modifier.height(16.dp))
            }

        }

        is ReviewsScreen.State.MediaState.Loaded -> {
            val media = mediaState.media
            // An empty media list returns early, so the whole section, its title and its own
            // divider included, is left out. The divider drawn before it in ReviewsHeader still
            // appears.
            if (media.isEmpty()) return
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = stringResource(id = R.string.reviews_list_header_customer_photos),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = AppTypography.sectionTitle,
                )
                Spacer(modifier = Modifier.height(16.dp))
                MediaThumbnails(
                    images = media,
                    onClick = onClick
                )
                Divider()
            }
        }
    }

}

/**
 * Horizontally scrolling strip of 80dp thumbnails, cropped to fill. Padding is applied before size
 * and the click modifier, so the tap target is the 80dp square and excludes the 8dp gap after it.
 * The background and the image are clipped to the small shape.
 */
@Composable
private fun MediaThumbnails(
    images: List<ReviewsScreen.State.Media>,
    onClick: (reviewId: Int, index: Int) -> Unit
) {
    LazyRow {
        items(images) { image ->
            RemoteImage(
                model = image.thumbnail,
                contentDescription = image.contentDescription,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(80.dp)
                    .bounceClickable(onClick = { onClick(image.reviewId, image.id) })
                    .border(1.dp, AppColors.border.primary, AppShapes.small)
                    .clip(AppShapes.small)
                    .background(AppColors.surface.primary, AppShapes.small),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(R.drawable.ic_image_placeholder),
            )
        }
    }
}

/**
 * Shows a shimmer while loading, a total-ratings heading with one bar row per rating when loaded,
 * and a generic error line on failure.
 */
@Composable
private fun RatingsBreakdown(
    ratings: ReviewsScreen.State.RatingsState,
    onClick: (rating: Int) -> Unit,
) {
    when (ratings) {
        is ReviewsScreen.State.RatingsState.Loading -> {
            ShimmerRatingsBreakdown()
        }

        is ReviewsScreen.State.RatingsState.Loaded -> {
            // Remembered so the formatter is built once and not on every recomposition. It uses
            // the default locale at creation.
            val numberFormat = remember { NumberFormat.getNumberInstance() }
            val textMeasurer = rememberTextMeasurer()
            val density = LocalDensity.current
            val countStyle = AppTypography.bodySmall.withColor(AppColors.text.primary).bold()
            // The count resource is filled with 100 and measured, and every row's count column
            // gets that width, so all bars end at the same x. Example: rows with counts 3 and 100
            // both get the width of the text produced for 100.
            val widestCountText = stringResource(id = R.string.review_filter_ratings_accessibility, 100)
            // Fixed width for the count column, measured from the widest possible count
            val countWidth = remember(textMeasurer, countStyle, widestCountText, density) {
                with(density) {
                    textMeasurer.measure(widestCountText, countStyle).size.width.toDp()
                }
            }
            Column(modifier = Modifier.fillMaxWidth()) {
                // The plural form is chosen from totalCount, and the number is inserted already
                // locale-formatted, e.g. 1234 becomes "1,234" under an English locale.
                Text(
                    text = pluralStringResource(
                        id = R.plurals.reviews_total_ratings,
                        count = ratings.totalCount,
                        numberFormat.format(ratings.totalCount),
                    ),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = AppTypography.sectionTitle,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Rows appear in the order of ratings.ratings. This composable does no sorting.
                ratings.ratings.forEach {
                    RatingSummary(
                        rating = it,
                        countWidth = countWidth,
                        onClick = { rating -> onClick(rating) }
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }

        is ReviewsScreen.State.RatingsState.Failure -> {
            // Failure shows only a generic message; no retry action is offered here.
            Text(
                text = stringResource(id = R.string.something_went_wrong),
                style = AppTypography.bodySmall,
            )
        }
    }

}

/**
 * Shows the average as a large number, the "out of 5" label, then the stars, centered in one row.
 */
@Composable
fun ReviewSummaryHeader(
    rating: Double,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom,
    ) {
        val maxRating = RatingBar.MAX_RATING
        // After rounding, a value with no fraction is printed as an integer and any other value
        // with Double.toString. Example: a rounded 4.0 is shown as "4", and 4.3 is shown as "4.3".
        val roundedRating = roundToOneDecimal(rating)
        Text(
            text = if (roundedRating % 1.0 == 0.0) {
                roundedRating.toInt().toString()
            } else {
                roundedRating.toString()
            },
            modifier = Modifier.offset(y = 5.dp),
            style = AppTypography.heading.bold().copy(color = AppColors.text.primary),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(id = R.string.reviews_summary_out_of_5),
            modifier = Modifier.align(Alignment.Bottom),
            style = AppTypography.bodySmall.withColor(AppColors.text.primary),
        )
        Spacer(modifier = Modifier.width(12.dp))
        // The stars receive the unrounded rating, while the number beside them shows the rounded
        // value.
        StarRating(
            rating = rating,
            reviewCount = 0,
            size = StarRatingSize.XL,
            showReviewCount = false,
            isInteractive = false,
        )
    }
}

/**
 * Shared divider. The 16dp vertical padding on each side makes every divider take 33dp of height
 * (16 + 1 + 16).
 */
@Composable
private fun Divider() {
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        thickness = 1.dp,
        color = AppColors.border.divider,
    )
}

/**
 * One breakdown row: a star icon, the star value, a proportional bar and a fixed-width count.
 * Tapping reports the row's star value.
 */
@Composable
private fun RatingSummary(
    rating: ReviewsScreen.State.RatingsState.Loaded.Rating,
    countWidth: Dp,
    onClick: (rating: Int) -> Unit,
) {
    // Rows whose count is 0 are not clickable, so a filter that would match nothing cannot be
    // picked here.
    Row(
        modifier = Modifier.rippleClickable(
            enabled = rating.count > 0,
            onClick = { onClick(rating.rating) }
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_star),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppColors.accent.main,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = rating.rating.toString(),
            style = AppTypography.bodySmall.withColor(AppColors.text.primary).bold(),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // percentage is read on a 0..100 scale and divided by 100, e.g. 45 becomes a 0.45 fill.
        // The negative gapSize closes the gap Material3 leaves between the indicator and the
        // track, and the empty drawStopIndicator removes the end-of-track dot.
        LinearProgressIndicator(
            progress = { rating.percentage / 100f },
            modifier = Modifier
                .height(8.dp)
                .weight(1f),
            color = AppColors.accent.main,
            trackColor = AppColors.border.subtle,
            strokeCap = StrokeCap.Round,
            gapSize = (-8).dp,
            drawStopIndicator = {},
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Fixing the width to countWidth keeps the weighted bar the same length on every row,
        // whatever the digit count.
        Text(
            text = stringResource(
                id = R.string.review_filter_ratings_accessibility,
                rating.count
            ),
            modifier = Modifier.width(countWidth),
            style = AppTypography.bodySmall.copy(color = AppColors.text.primary).bold(),
        )
    }
}

/**
 * Five placeholder rows that follow RatingSummary's columns: star, value, a weighted bar that
 * takes the remaining width, and a count.
 */
@Composable
private fun ShimmerRatingsBreakdown() {
    Column(modifier = Modifier.fillMaxWidth()) {
        ShimmerHeading(modifier = Modifier.align(Alignment.CenterHorizontally))
        Spacer(modifier = Modifier.height(16.dp))
        repeat(5) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            ) {
                ShimmerTextLine(modifier = Modifier.width(16.dp))
                ShimmerTextLine(modifier = Modifier.width(16.dp))
                ShimmerTextLine(modifier = Modifier.weight(1f))
                ShimmerTextLine(modifier = Modifier.width(16.dp))
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Loading shows one 120dp shimmer line. Loaded shows a "showing X of Y" heading, the sort/filter
 * button, the active labels joined into one line, and a clear-filters link when filters are
 * applied.
 */
@Composable
private fun SortFilter(
    sortFilter: ReviewsFilterScreen.State,
    onSortFilterClick: () -> Unit,
    onClearFiltersClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (val results = sortFilter.sortFilterState) {
            is ReviewsFilterScreen.State.SortFilterState.Loading -> {
                ShimmerTextLine(modifier = Modifier.width(120.dp))
            }

            is ReviewsFilterScreen.State.SortFilterState.Loaded -> {
                val numberFormat = remember { NumberFormat.getInstance(Locale.getDefault()) }
                // The total is first made into its own plural phrase and then inserted into the
                // showing string. Example: filteredCount 12 and totalCount 340 pass "12" and the
                // plural text built for 340.
                val totalCountText = pluralStringResource(
                    id = R.plurals.reviews_count,
                    count = results.totalCount,
                    numberFormat.format(results.totalCount),
                )
                Text(
                    text = stringResource(
                        id = R.string.reviews_showing_count,
                        numberFormat.format(results.filteredCount),
                        totalCountText,
                    ),
                    style = AppTypography.sectionTitle,
                )
                Spacer(modifier = Modifier.height(12.dp))
                AppButton(
                    text = stringResource(id = R.string.reviews_sort_and_filter),
                    style = ButtonVariant.Secondary,
                    size = ButtonSize.Small,
                    onClick = onSortFilterClick,
                )
                // Each label becomes an annotated segment through labeledText, with a bold span
                // for filter.text and a regular span for filter.name.
                val filterTexts = results.sortFilterLabels.map { filter ->
                    labeledText(
                        label = filter.text,
                        value = filter.name,
                        labelStyle = AppTypography.bodySmall.withColor(AppColors.text.primary).bold().toSpanStyle(),
                        valueStyle = AppTypography.bodySmall.copy(color = AppColors.text.primary).toSpanStyle(),
                    )
                }
                Text(
                    text = buildAnnotatedString {
                        // A separator is added only between segments, so there is no trailing
                        // comma, and an empty label list yields an empty Text.
                        filterTexts.forEachIndexed { index, filterText ->
                            append(filterText)
                            if (index < filterTexts.size - 1) {
                                append(", ")
                            }
                        }
                    }
                )
                if (results.hasFiltersApplied) {
                    LinkButton(
                        text = stringResource(id = R.string.reviews_clear_filters),
                        onClick = { onClearFiltersClick() },
                    )
                }
            }
        }
    }
}

/**
 * Review text collapsed to 4 lines with an ellipsis. A read more / read less toggle appears only
 * once the text has been seen to overflow.
 */
@Composable
private fun ExpandableReviewBody(text: String, reviewId: Int) {
    // Both flags are keyed on reviewId, so a list slot reused for a different review starts
    // collapsed and must measure again.
    var isExpanded by remember(reviewId) { mutableStateOf(false) }
    var isExpandable by remember(reviewId) { mutableStateOf(false) }
    Text(
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = if (isExpanded) Int.MAX_VALUE else 4,
        onTextLayout = { result ->
            if (result.hasVisualOverflow) {
                // isExpandable is only ever set to true, never reset. After expanding, the text no
                // longer overflows, but the toggle stays so the user can collapse it again.
                isExpandable = true
            }
        },
        style = AppTypography.bodySmall.withColor(AppColors.text.primary),
    )
    if (isExpandable) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(
                id = if (isExpanded) R.string.reviews_read_less else R.string.reviews_read_more
            ),
            modifier = Modifier.bounceClickable(onClick = { isExpanded = !isExpanded }),
            style = AppTypography.bodyMedium.withColor(AppColors.text.link),
        )
    }
    // The 24dp gap below the body is emitted whether or not the toggle is shown.
    Spacer(modifier = Modifier.height(24.dp))
}
