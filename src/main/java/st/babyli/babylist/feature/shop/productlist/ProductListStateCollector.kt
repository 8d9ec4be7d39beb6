/*
 * Applies one-off screen effects to the grid: ScrollToTop jumps to the first item, and every other
 * effect is ignored. Each effect runs in its own coroutine in the given scope, so emit returns
 * without waiting for the scroll.
 */
package st.babyli.babylist.feature.shop.productlist

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ProductListStateCollector(
    private val scope: CoroutineScope,
    private val gridState: LazyGridState
) : FlowCollector<CatalogProductListScreen.Effect> {
    override suspend fun emit(value: CatalogProductListScreen.Effect) {
        scope.launch {
            when (value) {
                is CatalogProductListScreen.Effect.ScrollToTop -> gridState.scrollToItem(0)
                else -> Unit
            }
        }
    }
}
