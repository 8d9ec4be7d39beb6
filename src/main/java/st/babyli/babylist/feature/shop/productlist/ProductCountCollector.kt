/*
 * Receives the last visible grid index and asks for the next page when it equals the grid's final
 * index. A grid with one item or none never asks.
 */
package st.babyli.babylist.feature.shop.productlist

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.flow.FlowCollector

class ProductCountCollector(
    private val gridState: LazyGridState,
    private val callbacks: CatalogProductListScreen.ProductListUiModel.Content
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val lastIndex = gridState.layoutInfo.totalItemsCount - 1
        // For example, 25 items give lastIndex 24, so only index 24 sends LoadMore.
        if (lastIndex > 0 && value == lastIndex) {
            callbacks.eventSink(CatalogProductListScreen.Event.Products.LoadMore)
        }
    }
}
