/*
 * Adds one related product variant through DirectAddToRegistryHandler.addItemInternal using the
 * presenter's relatedStore. It then clears the presenter's loading flag and, only when an item
 * came back, shows the result in the given scope.
 */
package st.babyli.babylist.feature.shop.productdetails.assortments

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.catalog.ProductAssortmentProduct
import unnamed.DirectAddToRegistryHandler

class AddRelatedProductToCart(
    private val presenter: ProductDetailsRelatedAssortmentsPresenter,
    private val variantId: Int,
    private val product: ProductAssortmentProduct,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        val maybeItem = DirectAddToRegistryHandler.addItemInternal(
            registryStore = presenter.relatedStore,
            variantId = variantId,
            pageUrl = product.url,
            imageUrl = product.image.thumb,
            addItemSource = AddItemSource.CATALOG,
            brandName = product.brand
        )
        // Cleared whether or not an item was returned, undoing the flag that the caller set before
        // launching.
        presenter.isLoading.value = false
        if (maybeItem != null) {
            DirectAddToRegistryHandler.showResult(presenter.relatedStore, maybeItem, scope)
        }
    }
}
