package st.babyli.babylist.feature.feed.items

import androidx.compose.runtime.Composable
import unnamed.ku1

/**
 * Renders a single feed item with the shared brand tiles state and event sink.
 */
@Composable
fun st.babyli.babylist.feature.feed.items.FeedItemsContent(item: FeedItemsScreen.ItemModel, state: FeedItemsScreen.State) {
  feedItem(item, state.brandTilesState, state.eventSink)
}
