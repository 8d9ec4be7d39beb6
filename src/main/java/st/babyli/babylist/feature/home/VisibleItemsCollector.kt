/*
 * Turns the stream of visible grid-key sets into "viewed" events. It keeps the last set, computes
 * the keys newly shown, and reports each matching item. Feed items go to their own feed's sink
 * with their index, and home feed items go to the home sink.
 */
package st.babyli.babylist.feature.home

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import st.babyli.babylist.feature.feed.items.FeedItemsScreen
import st.babyli.babylist.feature.home.HomeScreen.HomeContent
import st.babyli.babylist.feature.home.HomeScreen.State as HomeState
import st.babyli.babylist.feature.home.HomeScreen.HomeScreenEvent
import st.babyli.babylist.model.home.HomeItem

/**
 * The state is held as a State so each emission reads the newest home items and sink.
 */
class VisibleItemsCollector<T>(
    private var previous: Set<Any>,
    private val state: State<HomeState>,
) : FlowCollector<Set<Any>> {
    override suspend fun emit(value: Set<Any>) {
        // only keys that became visible since the last emission are reported
        val diff = value - previous
        // Updated before the early return so the next diff is against the latest set.
        previous = value
        if (diff.isEmpty()) return
        state.value.homeItems.forEach {
            when (it) {
                is HomeContent.Feed -> {
                    val feedState = it.state
                    // The index is the item's position within its feed, not within the grid.
                    feedState.items.forEachIndexed { index, item ->
                        if (diff.contains(item.item.id)) {
                            feedState.eventSink(FeedItemsScreen.FeedItemsEvent.ItemViewed(item.item, index))
                        }
                    }
                }

                is HomeContent.Item -> {
                    when (val item = it.item) {
                        is HomeItem.HomeFeedItem -> {
                            if (diff.contains(item.id)) {
                                state.value.eventSink(HomeScreenEvent.HomeFeedItemViewed(item))
                            }
                        }

                        else -> Unit
                    }
                }

                else -> Unit
            }
        }
    }
}
