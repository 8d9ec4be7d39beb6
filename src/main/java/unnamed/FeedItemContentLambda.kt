/*
 * Builds a lazy-grid item lambda that takes the item at the given index and renders it with the
 * shared callbacks inside a FullWidthBox.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.feed.items.FeedItemContent
import st.babyli.babylist.feature.feed.items.FeedItemsScreen

fun FeedItemContentLambda(
    items: List<FeedItemsScreen.ItemModel>,
    callbacks: FeedItemsScreen.State,
): @Composable LazyGridItemScope.(Int) -> Unit = { idx ->
    val item = items[idx]
    FullWidthBox {
        FeedItemContent(item, callbacks)
    }
}
