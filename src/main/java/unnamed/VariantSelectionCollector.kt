/*
 * Watches the integer keys of a list's visible items and dispatches the matching cart item the
 * first time each key appears. selectedVariantIds is caller-owned shared state, so an id stays
 * filtered out for as long as it remains in the set.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.util.fastFirstOrNull
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen

private suspend fun collectVariantSelections(
    variantList: ListState,
    selectedVariantIds: MutableSet<Int>,
    detailsCart: ProductDetailsScreen.Model.ProductDetailsCartAction,
    dispatch: (ProductDetailsScreen.Model.ProductDetailsItemAction) -> Unit
) {
    // Integer keys of the currently visible items
    val variantIds = ((snapshotFlow { variantList.layoutInfo.visibleItemsInfo }
        .map { list -> list.mapNotNull { it.key as? Int } }).distinctUntilChanged())
    variantIds.collectLatest { ids ->

        val addedIds = ids.filter { it !in selectedVariantIds }
        selectedVariantIds.addAll(addedIds)
        for (addedId in addedIds) {
            val detailsVariant = detailsCart.items.fastFirstOrNull { it.id == addedId }
            if (detailsVariant != null) {
                dispatch(detailsVariant)
            }
        }
    }
}
