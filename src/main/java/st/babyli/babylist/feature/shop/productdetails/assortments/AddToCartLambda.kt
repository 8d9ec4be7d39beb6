package st.babyli.babylist.feature.shop.productdetails.assortments

import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.catalog.ProductAssortmentProduct
import unnamed.ContextProvider

private suspend fun AddToCartLambda(
    presenter: CompatibleAssortmentsPresenter,
    product: ProductAssortmentProduct,
    navigator: ContextProvider
) {
    // Falls back to the large image when the product has no thumbnail.
    val change = presenter.impressionTracker.addItemInternal(
        productId = product.id,
        product.url,
        product.image.thumb ?: product.image.large,
        AddItemSource.CATALOG,
        product.brand
    )

    // Loading is cleared whether or not the add returned a change.
    presenter.loading.value = false

    // Only hand the result on when the item was actually added
    if (change != null) {
        presenter.impressionTracker.handler.handle(
            change,
            navigator,
            true
        )
    }
}
