/*
 * Shows the gallery full screen as a horizontal pager that starts at the screen's index and draws
 * each item as a fitted image or a YouTube player with controls. The system back gesture and the
 * scaffold's navigation action both send Back to the presenter. A snapshot flow copies the pager's
 * current page into a remembered int. A keyed effect scrolls the pager to that int whenever the
 * two differ.
 */
package st.babyli.babylist.feature.gallery

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import st.babyli.babylist.feature.gallery.GalleryScreen.GalleryEvent
import st.babyli.babylist.feature.gallery.GalleryScreen.State
import androidx.compose.ui.graphics.Color
import unnamed.YouTubeVideoPlayer
import unnamed.YouTubeVideoState
import unnamed.scaffold

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GalleryUi(
    modifier: Modifier,
    state: State
) {
    BackHandler {
        state.eventSink(GalleryEvent.Back)
    }

    scaffold(
        title = "",
        tint = Color.White,
        onNavigate = { state.eventSink(GalleryEvent.Back) },
    ) {
        val isScrolling = remember { mutableStateOf(false) }

        val items = state.media.toList()
        // pageCount reads items lazily, so the pager follows the list size. initialPage only
        // applies when the pager state is first created, so a later state.index does not move it.
        val pagerState = rememberPagerState(
            initialPage = state.index,
            initialPageOffsetFraction = 0f,
            pageCount = { items.size },
        )

        // Page the pager is currently showing, kept in sync with the pager state
        val currentPage = remember { mutableIntStateOf(state.index) }
        // Keyed on Unit, so the collector starts once and lives as long as this composable. Each
        // page change also clears isScrolling.
        LaunchedEffect(Unit) {
            snapshotFlow { pagerState.currentPage }
                .collect { page ->
                    currentPage.intValue = page
                    isScrolling.value = false
                }
        }

        val latestPage = currentPage.intValue
        // currentPage is written from pagerState.currentPage, so the two usually match. The
        // animated scroll runs only in a frame where they differ, and a new target page restarts
        // the effect.
        if (pagerState.currentPage != latestPage) {
            LaunchedEffect(latestPage) {
                pagerState.animateScrollToPage(latestPage)
            }
        }

        HorizontalPager(
            state = pagerState,
            modifier = modifier.fillMaxSize(),
            pageSpacing = 0.dp,
        ) { pageIndex ->
            val item = items[pageIndex]
            // The when covers both GalleryMedia subtypes, so every page draws something.
            when (item) {
                is GalleryMedia.Image -> {
                    AsyncImage(
                        model = item.url,
                        contentDescription = item.contentDescription,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .fillMaxSize()
                    )
                }
                is GalleryMedia.Video -> {
                    YouTubeVideoPlayer(
                        state = YouTubeVideoState(item.youTubeId),
                        controlsVisible = true,
                        modifier = Modifier
                            .fillMaxSize()
                    )
                }
            }
        }
    }
}
