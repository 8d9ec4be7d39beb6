/*
 * Draws one feed item tile with the screen state's brand tiles state and event sink.
 */
package st.babyli.babylist.feature.feed.items

import androidx.compose.runtime.Composable

@Composable
fun FeedItemContent(item: FeedItemsScreen.ItemModel, state: FeedItemsScreen.State) {
  FeedItem(item, state.brandTilesState, state.eventSink)
}
