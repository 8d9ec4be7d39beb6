package st.babyli.babylist.feature.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.feed.items.FeedItemContent
import st.babyli.babylist.feature.home.HomeScreen.HomeContent
import st.babyli.babylist.feature.home.HomeScreen.HomeScreenEvent
import st.babyli.babylist.feature.home.HomeScreen.State as HomeState
import st.babyli.babylist.feature.home.header.peek.PeekState
import st.babyli.babylist.feature.home.notices.noticesUi
import st.babyli.babylist.model.home.HomeItem
import unnamed.AppTypography
import unnamed.HomeHeaderState
import unnamed.TextColors

private val fullLine: LazyGridItemSpanScope.() -> GridItemSpan = { GridItemSpan(maxLineSpan) }

/**
 * The home grid's entries in the order of the state's home items: the header (its height written
 * to [headerHeight] for the gradient), the notices, the guides and the day-zero transfer tile.
 * The other sections' Uis (products, feed, registry items, external registries, brands, stores,
 * share tiles) are not in the build and add no entry.
 */
fun LazyGridScope.homeGridItems(
    state: HomeState,
    firstItemPercentage: Float,
    headerHeight: MutableIntState,
    peekState: PeekState,
) {
    state.homeItems.forEach { content ->
        when (content) {
            HomeContent.Header -> item(contentType = "header", span = fullLine) {
                HomeHeader(state.headerState, Modifier.onSizeChanged { headerHeight.intValue = it.height })
            }
            is HomeContent.Item -> when (val homeItem = content.item) {
                is HomeItem.HomeNotices -> item(contentType = "notices", span = fullLine) {
                    noticesUi(Modifier.fillMaxWidth(), state.noticesState)
                }
                is HomeItem.HomeGuides -> items(homeItem.guides, span = { GridItemSpan(maxLineSpan) }, contentType = { "guide" }) {
                    guideRow(it, state.eventSink)
                }
                is HomeItem.HomeFeedItem.LinkAndTransferRegistryDayZero -> item(key = homeItem.id, contentType = "feed", span = fullLine) {
                    transferRegistryDayZeroTile { state.eventSink(HomeScreenEvent.DayZeroTransferRegistryClicked(homeItem)) }
                }
                else -> Unit
            }
            is HomeContent.Feed -> items(content.state.items, key = { it.item.id }, span = { GridItemSpan(maxLineSpan) }, contentType = { "feed" }) {
                FeedItemContent(it, content.state)
            }
            else -> Unit
        }
    }
}

/** The home header: the greeting and the registry's title. */
@Composable
fun HomeHeader(headerState: HomeHeaderState, modifier: Modifier) {
    Column(modifier = modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        Text(headerState.welcomeText, style = AppTypography.heading, color = TextColors.heading)
        Text(headerState.babyRegistryTitle, style = AppTypography.body, color = TextColors.primary)
    }
}

/** A paused registry's home: its paused label in place of the grid. */
@Composable
fun PausedContent(state: HomeState) {
    Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.paused_registry_registry_info_label), style = AppTypography.body, color = TextColors.primary)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoxScope.RefreshIndicator(state: PullToRefreshState, isRefreshing: Boolean) {
    PullToRefreshDefaults.Indicator(state = state, isRefreshing = isRefreshing, modifier = Modifier.align(Alignment.TopCenter))
}
