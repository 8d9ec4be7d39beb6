/*
 * Implements (ProductListItem) -> Unit and emits a TileSelected event built from the product and
 * index captured at construction.
 */
package st.babyli.babylist.feature.shop.productlist

import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen.ProductListEvent
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen.ScreenState.SuccessState

class TileSelectAction(
    private val callbacks: SuccessState,
    private val product: ProductListItem,
    private val index: Int,
) :
    (ProductListItem) -> Unit {
    /**
     * The item argument is not read. The event always carries the captured product and index.
     */
    override fun invoke(item: ProductListItem) {
        callbacks.onEvent(
            ProductListEvent.TileEvent.TileSelected(
                product,
                index,
            )
        )
    }
}
