/*
 * Adds a catalog product to the registry through DirectAddToRegistryHandler, turns the presenter's
 * loading flag off once that suspend call returns, then shows any resulting change.
 */
package st.babyli.babylist.feature.shop.productdetails.assortments

import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.catalog.ProductAssortmentProduct
import kotlinx.coroutines.CoroutineScope
import unnamed.DirectAddToRegistryHandler

internal suspend fun AddToCartLambda(
    presenter: CompatibleAssortmentsPresenter,
    product: ProductAssortmentProduct,
    navigator: CoroutineScope
) {
    // The thumbnail image is preferred, and the large image is used when the thumbnail is null.
    val change = DirectAddToRegistryHandler.addItemInternal(
        presenter.impressionTracker,
        product.id,
        product.url,
        product.image.thumb ?: product.image.large,
        AddItemSource.CATALOG,
        product.brand
    )

    // This is reset whether or not a change came back.
    presenter.loading.value = false

    // Only hand the result on when the item was actually added
    if (change != null) {
        DirectAddToRegistryHandler.showResult(presenter.impressionTracker, change, navigator)
    }
}
