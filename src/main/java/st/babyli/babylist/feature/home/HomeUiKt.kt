/*
 * Builds the home screen's Compose layout: a scaffold with top and bottom bars, an optional
 * loading dialog and a crossfade on the loading flag, and inside it either a paused view or a
 * four-column lazy grid with pull-to-refresh. HomeContent owns the grid state and shares it with
 * TrackVisibleItems, which sends newly visible item keys to the presenter, and with the effect
 * collector that scrolls on request. The first item's visible share sets the alpha of an optional
 * gradient behind the header. The gradient's height comes from an int state that is also handed to
 * the grid items and read as pixels.
 */
@file:JvmName("HomeUiKt")

package st.babyli.babylist.feature.home

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.design.util.firstItemPercentageVisibleAsState
import st.babyli.babylist.feature.home.HomeScreen.HomeScreenEvent
import st.babyli.babylist.feature.home.HomeScreen.State as HomeState
import st.babyli.babylist.feature.home.header.peek.PeekElement
import st.babyli.babylist.feature.home.header.peek.rememberPeekState
import unnamed.ColorPalettes
import unnamed.HomeBodyContent
import unnamed.HomeUiLambda
import unnamed.LoadingDialog

/**
 * Draws a full-width box whose height is the header height plus the status bar inset plus a fixed
 * 72 dp (56 + 16); for example, 300 px at density 2 with a 24 dp inset gives 150 + 24 + 72 = 246
 * dp. The alpha fades both the solid fill and the image, and clipToBounds keeps the width-filled
 * image from drawing below the box.
 */
@Composable
fun GradientBackground(alpha: Float, height: Int) {
    val density = LocalDensity.current
    val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // height is in pixels; a change of height or inset recomputes the image height
    val imageHeight = remember(height, topPadding) { with(density) { height.toDp() } + topPadding + 56.dp + 16.dp }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(imageHeight)
            .background(brush = SolidColor(ColorPalettes.Background.solid), alpha = alpha)
            .clipToBounds(),
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_gradient_background),
            contentDescription = null,
            modifier = Modifier.graphicsLayer { this.alpha = alpha },
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeContent(state: HomeState, padding: PaddingValues) {
    val lazyGridState = rememberLazyGridState()
    TrackVisibleItems(lazyGridState, state)
    // The presenter's scroll-to-top actions (a registry switch, the home tab clicked again).
    LaunchedEffect(state.effectFlow) { state.collectHomeScreenEffect(lazyGridState) }

    // Keyed on Unit, so this runs only on first composition; with no items there is no item 0, so
    // the scroll is skipped.
    LaunchedEffect(Unit) {
        if (state.homeItems.isNotEmpty()) {
            lazyGridState.scrollToItem(0)
        }
    }

    // Reading the value here recomposes this screen whenever the first item's visible share
    // changes; the same value feeds the gradient alpha and the grid items.
    val firstItemPercentage = lazyGridState.firstItemPercentageVisibleAsState().value
    // Starts at 0, so until the grid items set it the gradient covers only the inset and the fixed
    // 72 dp.
    val headerHeight = remember { mutableIntStateOf(0) }

    // Emitted before the padded Box and outside its padding.
    if (state.shouldShowEdgeToEdgeGradient) {
        GradientBackground(firstItemPercentage, headerHeight.intValue)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
    ) {
        // Remembered above the branch, so the pull state survives switches between the paused view
        // and the grid.
        val pullToRefreshState = rememberPullToRefreshState()
        if (state.showPausedState) {
            PausedContent(state)
        } else {
            // Remembered inside the else branch, so the peek state is discarded and starts fresh
            // whenever the paused view takes over.
            val peekState = rememberPeekState()
            // Pull-to-refresh is enabled only while the peek header is collapsed, so a refresh
            // can't start while it is open; a pull sends PulledToRefresh, and state.isRefreshing
            // drives both the modifier and the indicator.
            HomeGrid(
                Modifier
                    .fillMaxSize()
                    .then(PeekElement(peekState))
                    .pullToRefresh(
                        isRefreshing = state.isRefreshing,
                        state = pullToRefreshState,
                        enabled = peekState.isCollapsed,
                        onRefresh = { state.eventSink(HomeScreenEvent.PulledToRefresh) },
                    ),
                lazyGridState,
            ) {
                homeGridItems(state, firstItemPercentage, headerHeight, peekState)
            }
            // Placed after the grid in the same Box, so it draws above the grid.
            RefreshIndicator(pullToRefreshState, state.isRefreshing)
        }
    }
}

@Composable
fun HomeGrid(
    modifier: Modifier,
    state: LazyGridState,
    content: LazyGridScope.() -> Unit,
) {
    // Gives 16 dp on each side, 8 dp gaps between the four columns and no vertical padding.
    val paddingValues = PaddingValues(horizontal = 16.dp, vertical = 0.dp)
    val arrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = modifier,
        state = state,
        contentPadding = paddingValues,
        horizontalArrangement = arrangement,
        content = content,
    )
}

@Composable
fun TrackVisibleItems(lazyGridState: LazyGridState, state: HomeState) {
    // Lets the long-running effect read the newest home state without restarting; only a new grid
    // state restarts the collection.
    val currentState = rememberUpdatedState(state)
    LaunchedEffect(lazyGridState) {
        val previous = emptySet<Any>()
        // Emits a new set only when the visible keys differ from the last emitted set, so
        // scrolling within the same items sends nothing.
        snapshotFlow {
            lazyGridState.layoutInfo.visibleItemsInfo.map { it.key }.toSet()
        }.collect(VisibleItemsCollector<Any>(previous, currentState))
    }
}

@Composable
fun HomeScaffold(
    state: HomeState,
    modifier: Modifier,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
) {

    if (state.showLoadingDialog) {
        LoadingDialog()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalettes.Background.primary),
    ) {
        // The transparent container lets the Box's primary background show through the scaffold.
        Scaffold(
            modifier = modifier,
            topBar = topBar,
            bottomBar = bottomBar,
            snackbarHost = { HomeUiLambda().invoke(currentComposer, 0) },
            containerColor = Color.Transparent,
        ) { padding ->
            // The first load shows the loading content, then the home's content.
            Crossfade(state.isLoading) { HomeBodyContent(padding, state).invoke(it, currentComposer, 0) }
        }
    }
}
