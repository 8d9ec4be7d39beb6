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
import unnamed.AppTypography
import unnamed.FontRoles
import unnamed.LaunchedKeyedEffect
import unnamed.PageControls
import unnamed.ProgressIndicator
import unnamed.ReviewUpvoteUi
import unnamed.BlScaffold as ScreenScaffold
import unnamed.ScrimColors
import unnamed.StarRating
import unnamed.StarRatingSize
import unnamed.TextSizes
import unnamed.AppColors as ThemeColors
import unnamed.VerticalSpacer

/**
 * Caption and page controls are pinned to the bottom-start of the enclosing Box.
 */
@Composable
private fun BoxScope.CaptionAndPageControls(
    review: ReviewDetailPagerScreen.State.ReviewPage,
    scope: CoroutineScope,
    pagerState: PagerState,
) {
    // Copied to a local so the when below can smart-cast it to Image2.
    val currentMedia = review.currentMedia
    Column(
        modifier = Modifier.fillMaxWidth().align(Alignment.BottomStart),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only Image2 media with a non-null description shows a caption; other media show no text.
        when (currentMedia) {
            is GalleryMedia.Image2 -> currentMedia.contentDescription?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
                    style = AppTypography.emphasized(AppTypography.style(FontRoles.Body, TextSizes.Scale.Caption)),
                )
            }

            else -> {}
        }

        // Page controls appear only with two or more media items, since one item has nothing to
        // switch to.
        if (review.mediaCount > 1) {
            PageControls(
                pages = review.mediaList,
                currentPageIndex = review.currentMediaIndex,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onPageSelected = { page: Int ->
                    scope.launch {
                        // scrollToPage suspends and onPageSelected does not, so the scroll is
                        // launched in the passed scope.
                        ScrollToPageSuspendLambda(
                            pagerState,
                            page
                        )
                            .invoke()
                    }
                }
            )
        }
    }
}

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
            ScrimColors.Light,
            ScrimColors.Medium,
            ScrimColors.Dark,
        )
    )
    // Every page receives the same gradient brush and the whole state, choosing its content by
    // page index.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
    ) { page ->
        ImageCarousel(state = state, brush = brush, page = page)
    }
}

@Composable
private fun ReviewContent(
    review: ReviewDetailPagerScreen.State.ReviewPage,
    onUpvote: (ReviewDetailPagerScreen.Event) -> Unit,
) {
    // Reports the shown review again whenever its id changes
    LaunchedKeyedEffect(review.id) {
        onUpvote(ReviewDetailPagerScreen.Event.ReviewViewed(review.id))
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.Surface, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each optional field and its spacer are skipped together when null, so no empty gap is
        // left.
        review.title?.let {
            Text(
                text = it,
                style = AppTypography.emphasized(AppTypography.style(FontRoles.Heading, TextSizes.Scale.Title)),
            )
            VerticalSpacer(8.dp)
        }
        review.details?.let {
            Text(text = it)
            VerticalSpacer(24.dp)
        }
        // The rating is shown read-only, with no count.
        StarRating(review.rating.toDouble(), 0, StarRatingSize.XL, showCount = false, clickable = false)
        VerticalSpacer(8.dp)
        review.body?.let {
            Text(
                text = it,
                style = AppTypography.style(FontRoles.Body, TextSizes.Scale.Body),
            )
            VerticalSpacer(8.dp)
        }
        ReviewUpvoteUi(
            upvoteCount = review.upvoteCount,
            isUpvoted = review.userUpvoted,
            onClick = { onUpvote(ReviewDetailPagerScreen.Event.UpvoteReview(review)) }
        )
    }
}

@Composable
fun ReviewDetailPagerUi(
    modifier: Modifier,
    state: ReviewDetailPagerScreen.State,
) {
    // System back sends the same Back event as the toolbar navigation click.
    BackHandler {
        state.eventSink(ReviewDetailPagerScreen.Event.Back)
    }
    // The indicator is drawn alongside the scaffold, not instead of it, so the pager still
    // composes while loading.
    if (state.isLoading) {
        ProgressIndicator()
    }
    ScreenScaffold(
        title = "",
        backgroundColor = Color.Transparent,
        onNavigationClick = { state.eventSink(ReviewDetailPagerScreen.Event.Back) },
    ) {
        // The caller's modifier is applied to this Box, not to the scaffold.
        Box(modifier = modifier) {
            MediaPager(pagerState = state.pagerState, state = state)
        }
    }
}
