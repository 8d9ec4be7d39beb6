/*
 * Draws a full-screen horizontal pager with one page per entry of state.reviews. Each page scrolls
 * vertically. It shows that entry's current media as a square image under a gradient scrim, with a
 * caption and controls for moving among the same review's media. The review's title, author line,
 * stars, body and upvote button sit below. Every user action goes out through state.eventSink as a
 * ReviewDetailPagerScreen.Event: back, view tracking and upvote. The pager opens at
 * initialSelectedIndex and scrolls back there whenever that index changes.
 */
package st.babyli.babylist.feature.shop.productdetails.reviews.detailpager

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.gallery.GalleryMedia
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect as LaunchedKeyedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.layout.ContentScale
import unnamed.AppTypography
import unnamed.HelpfulButton as ReviewUpvoteUi
import unnamed.PageControls
import unnamed.ProgressIndicator
import unnamed.RemoteImage
import unnamed.BlScaffold as ScreenScaffold
import unnamed.StarRating
import unnamed.StarRatingSize
import unnamed.AppColors as ThemeColors
import unnamed.VerticalSpacer
import unnamed.bold

/**
 * Declared on BoxScope so the column can align itself to the bottom-left of the square media box
 * it is drawn in.
 */
@Composable
private fun BoxScope.CaptionAndPageControls(
    review: ReviewDetailPagerScreen.State.ReviewPage,
    scope: CoroutineScope,
    pagerState: PagerState,
) {
    val currentMedia = review.currentMedia
    Column(
        modifier = Modifier.fillMaxWidth().align(Alignment.BottomStart),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only images get a caption, taken from their contentDescription. A null description, or a
        // video, leaves only the page controls.
        when (currentMedia) {
            is GalleryMedia.Image -> currentMedia.contentDescription?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
                    style = AppTypography.caption.bold(),
                )
            }

            else -> {}
        }

        // A review with a single media needs no controls. From two media up, tapping one moves the
        // outer pager rather than an inner pager.
        if (review.mediaCount > 1) {
            // Worked example: the pager is on page 7, showing this review's media 2, and media 0
            // is tapped; the target is 7 - 2 + 0 = 5.
            PageControls(
                pages = review.mediaList,
                currentPageIndex = review.currentMediaIndex,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onPageSelected = { page: Int ->
                    scope.launch {
                        // scrollToPage suspends and onPageSelected does not, so the scroll is
                        // launched in the passed scope. The review's pages are consecutive, so
                        // its media at index page is that many pages after its first.
                        ScrollToPageSuspendLambda(
                            pagerState,
                            pagerState.currentPage - review.currentMediaIndex + page
                        )
                            .invoke()
                    }
                }
            )
        }
    }
}

/**
 * The seven colors are spread evenly over the height, so the top half (stops 0 through 3/6) stays
 * clear. Alpha then climbs to 0.2, 0.4 and 0.6 at 4/6, 5/6 and the bottom, darkening the area
 * behind the caption and controls.
 */
@Composable
private fun MediaPager(
    pagerState: PagerState,
    state: ReviewDetailPagerScreen.State,
) {
    // Transparent at the top, fading into the scrim colors towards the bottom
    val brush = Brush.verticalGradient(
        listOf(
            Color.Transparent,
            Color.Transparent,
            Color.Transparent,
            Color.Transparent,
            Color.Black.copy(alpha = 0.2f),
            Color.Black.copy(alpha = 0.4f),
            Color.Black.copy(alpha = 0.6f),
        )
    )
    // The same brush and pager state go to every page; the page index picks which review entry
    // that page draws.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
    ) { page ->
        ImageCarousel(state = state, brush = brush, page = page, pagerState = pagerState)
    }
}

/**
 * onUpvote receives the screen's whole event sink, so it also carries the view-tracking event and
 * not only upvotes.
 */
@Composable
private fun ReviewContent(
    review: ReviewDetailPagerScreen.State.ReviewPage,
    onUpvote: (ReviewDetailPagerScreen.Event) -> Unit,
) {
    // Reports the shown review again whenever its id changes
    LaunchedKeyedEffect(review.id) {
        // productId may be null here, as the upvote click below allows, and it is sent as it is.
        onUpvote(ReviewDetailPagerScreen.Event.TrackReviewViewed(review.productId))
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColors.surface.primary, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title, author line and body are each optional; the spacer after each one is added only
        // when that text is present.
        review.title?.let {
            Text(
                text = it,
                style = AppTypography.title.bold(),
            )
            VerticalSpacer(8.dp)
        }
        review.nameAndDate?.let {
            Text(text = it)
            VerticalSpacer(24.dp)
        }
        // Read-only stars from the review's rating, drawn at the XL size and without a review
        // count.
        StarRating(review.rating.toDouble(), 0, StarRatingSize.XL, showReviewCount = false, isInteractive = false)
        VerticalSpacer(8.dp)
        review.body?.let {
            Text(
                text = it,
                style = AppTypography.body,
            )
            VerticalSpacer(8.dp)
        }
        // Count and selected state come from the screen state; a click only sends an event, and
        // the button changes once new state arrives.
        ReviewUpvoteUi(
            count = review.upvoteCount,
            isSelected = review.userUpvoted,
            // An upvote needs the review's product id; a review lacking one is not voted.
            onClick = { review.productId?.let { onUpvote(ReviewDetailPagerScreen.Event.UpvoteReview(it, review.id)) } }
        )
    }
}

/**
 * Public entry for the screen; the modifier is applied to the box inside the scaffold, together
 * with the scaffold's padding.
 */
@Composable
fun ReviewDetailPagerUi(
    modifier: Modifier,
    state: ReviewDetailPagerScreen.State,
) {
    // System back and the toolbar's navigation button send the same BackClicked event.
    BackHandler {
        state.eventSink(ReviewDetailPagerScreen.Event.BackClicked)
    }
    // The indicator is drawn in addition to the scaffold, which is still composed while loading.
    if (state.isLoading) {
        ProgressIndicator()
    }
    ScreenScaffold(
        title = "",
        backgroundColor = Color.Transparent,
        onNavigationClick = { state.eventSink(ReviewDetailPagerScreen.Event.BackClicked) },
    ) { padding ->
        // One page per review media, opened at the page of the media asked for.
        val pagerState = rememberPagerState(initialPage = state.initialSelectedIndex) { state.reviews.size }
        // Covers later changes of initialSelectedIndex, which rememberPagerState ignores. On first
        // composition it also runs once and scrolls to the page already set.
        LaunchedKeyedEffect(state.initialSelectedIndex) {
            pagerState.scrollToPage(state.initialSelectedIndex)
        }
        Box(modifier = modifier.padding(padding)) {
            MediaPager(pagerState = pagerState, state = state)
        }
    }
}

/**
 * A page: its review's media under the scrim, with the caption and the review's page controls,
 * then the review itself.
 */
@Composable
private fun ImageCarousel(
    state: ReviewDetailPagerScreen.State,
    brush: Brush,
    page: Int,
    pagerState: PagerState,
) {
    // page comes from the pager, which spans 0 until state.reviews.size, so the index stays within
    // the list it was counted from.
    val review = state.reviews[page]
    // The scope belongs to this page's composition, so a scroll launched from its controls is
    // cancelled if the page leaves composition.
    val scope = rememberCoroutineScope()
    // The vertical scroll lets the review text below the square media reach past the screen's
    // height.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // The square box stacks its children in order: media first, then the scrim over it, then
        // the caption and controls on top.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(1f)) {
            // A video is shown as a still image from YouTube's thumbnail address for its id; both
            // cases crop to fill the square.
            when (val media = review.currentMedia) {
                is GalleryMedia.Image -> RemoteImage(
                    model = media.url,
                    contentDescription = media.contentDescription,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                is GalleryMedia.Video -> RemoteImage(
                    model = "https://img.youtube.com/vi/${media.youTubeId}/0.jpg",
                    contentDescription = media.contentDescription,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            // The scrim sits between the media and the caption so the text keeps contrast on light
            // images.
            Box(modifier = Modifier.fillMaxSize().background(brush))
            CaptionAndPageControls(review = review, scope = scope, pagerState = pagerState)
        }
        // The review's details sit below the media box and scroll with it.
        ReviewContent(review = review, onUpvote = state.eventSink)
    }
}
