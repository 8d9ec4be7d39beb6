/*
 * Shows a horizontally paged carousel of gallery images and videos, with page controls when there
 * is more than one item. A snapshotFlow over the pager's current page feeds a separately
 * remembered int state through PagerIndexCollector, and that int drives the controls. Tapping a
 * control launches an animated scroll in the composition's coroutine scope. When a different
 * images list arrives, the pager jumps back to the first page.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.gallery.GalleryMedia

@Composable
fun ProductDetailsMediaCarousel(
    images: List<GalleryMedia>,
    onImageClick: (index: Int) -> Unit
) {
    val scope = rememberCoroutineScope()
    // The page-count lambda reads images.size, so the pager follows the length of a replaced list.
    val pagerState = rememberPagerState() { images.size }
    val currentPage = remember { mutableIntStateOf(0) }

    // Keyed on pagerState, so collection restarts only if the pager state object changes; each new
    // current page is copied into currentPage.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect(PagerIndexCollector(currentPage))
    }

    // Runs on first composition and again for each different images list, resetting to page 0
    // without animation.
    LaunchedEffect(images) {
        pagerState.scrollToPage(0)
    }

    // Square on compact widths (under 600dp), fixed height otherwise
    val sizeModifier = if (LocalConfiguration.current.screenWidthDp < 600) {
        // Example: a 411dp-wide phone gets a 411dp square, while an 800dp-wide screen gets a
        // 300dp-tall box.
        Modifier.fillMaxWidth().aspectRatio(1f)
    } else {
        Modifier.fillMaxWidth().height(300.dp)
    }

    Box(modifier = sizeModifier.background(AppColors.background.secondary)) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { position ->
            ImageCarousel(
                media = images[position],
                index = position,
                onImageClick = onImageClick
            )
        }

        // With zero or one item there is nothing to switch between, so the controls are left out.
        if (images.size > 1) {
            PageControls(
                pages = images,
                currentPageIndex = currentPage.intValue,
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 12.dp),
                onPageSelected = { page ->
                    scope.launch {
                        // animateScrollToPage suspends, so it must run in the remembered scope
                        // rather than directly in the click callback.
                        pagerState.animateScrollToPage(page)
                    }
                }
            )
        }
    }
}

/**
 * One page of the carousel (the compiled page lambda, ImageCarouselLambda): an image, whose click
 * hands its index on, or a video.
 */
@Composable
private fun ImageCarousel(media: GalleryMedia, index: Int, onImageClick: (index: Int) -> Unit) {
    // One-based for the content description: index 0 becomes "1".
    val position = (index + 1).toString()
    // Only images get the click handler here; videos get no click handler.
    when (media) {
        is GalleryMedia.Image -> RemoteImage(
            model = media.url,
            contentDescription = stringResource(R.string.gallery_item_position, position),
            modifier = Modifier.fillMaxSize().rippleClickable { onImageClick(index) },
        )
        is GalleryMedia.Video -> YouTubeVideoPlayer(YouTubeVideoState(media.youTubeId), controlsVisible = true, modifier = Modifier.fillMaxSize())
    }
}
