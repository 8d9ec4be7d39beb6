/*
 * Wraps a category in a no-argument function that, when called, sends a category-click event to
 * the screen state's event sink.
 */
package st.babyli.babylist.feature.shop.category

import st.babyli.babylist.model.catalog.CatalogCategory

class CategoryClickAction(
    private val state: ShopCategoryScreen.ShopCategoryState,
    private val category: CatalogCategory
) : () -> Unit {
    override fun invoke() {
        state.eventSink(ShopCategoryScreen.Event.OnClickCategoryEvent(category))
    }
}
