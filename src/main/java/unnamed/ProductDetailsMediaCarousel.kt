package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.gallery.GalleryMedia

@Composable
fun ProductDetailsMediaCarousel(
    images: List<GalleryMedia>,
    onImageClick: (index: Int) -> Unit
) {
    val scope = rememberCoroutineScope()
    // The page count is read from images.size through a lambda, so it follows list changes.
    val pagerState = rememberPagerState() { images.size }
    val currentPage = remember { mutableIntStateOf(0) }

    LaunchedEffect(pagerState) {
        // snapshotFlow emits on each page change, and the value is copied into currentPage for the
        // page controls.
        snapshotFlow { pagerState.currentPage }.collect(PagerIndexCollector(currentPage))
    }

    // A new image list restarts at page 0, so no index past the new end is kept.
    LaunchedEffect(images) {
        pagerState.scrollToPage(0)
    }

    // Square on compact widths, fixed height otherwise
    val sizeModifier = if (currentWindowWidthSize() == WindowWidthSize.COMPACT) {
        Modifier.fillMaxWidth().aspectRatio(1f)
    } else {
        Modifier.fillMaxWidth().height(300.dp)
    }

    Box(modifier = sizeModifier.background(ColorPalette.carouselBackground)) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { position ->
            ImageCarousel(
                images = images,
                onImageClick = onImageClick
            )
        }

        // Page controls appear only when there is more than one image.
        if (images.size > 1) {
            MediaPagerComponents.PageControls(
                images = images,
                currentPage = currentPage.intValue,
                modifier = Modifier.align(Alignment.BottomCenter),
                onScrollToPage = { page ->
                    scope.launch {
                        // animateScrollToPage suspends, so the click callback launches it in the
                        // remembered scope.
                        pagerState.animateScrollToPage(page)
                    }
                }
            )
        }
    }
}
