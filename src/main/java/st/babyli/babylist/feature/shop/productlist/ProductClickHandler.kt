/*
 * Turns a product tile click into an ItemClicked event carrying the item and position fixed when
 * the handler was built; the value passed to invoke is ignored.
 */
package st.babyli.babylist.feature.shop.productlist

class ProductClickHandler(
    private val callbacks: CatalogProductListScreen.ProductListUiModel.Content,
    private val item: ProductListItem,
    private val clickPosition: Int
) : (ProductListItem) -> Unit {
    override fun invoke(value: ProductListItem) {
        callbacks.eventSink(
            CatalogProductListScreen.Event.Products.ItemClicked(
                item = item,
                clickPosition = clickPosition
            )
        )
    }
}
