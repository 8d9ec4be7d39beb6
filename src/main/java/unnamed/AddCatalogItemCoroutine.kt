/*
 * Adds one catalog item to the given list: it shows loading on the presenter's dialog context,
 * calls the repository's addItem, then hands the result and the item's brand to the sheet's shared
 * result handler.
 */
package unnamed

import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.catalog.CatalogItem

internal class AddCatalogItemCoroutine(
    private val presenter: RecommendedProductsSheet,
    private val item: CatalogItem,
    private val listId: String
) {
    suspend fun run() {
        val context = presenter.dialogContext
        context.showLoading(false)
        val result = presenter.regItemsRepo.addItem(
            AddItemSource.ADD_NEXT,
            listId,
            item.genericProductId,
            1,
            false,
            item.imageLargeURL,
        )
        RecommendedProductsSheet.handleAddResult(presenter, result, item.brand)
    }
}
