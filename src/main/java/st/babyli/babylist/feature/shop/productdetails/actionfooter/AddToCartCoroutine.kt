/*
 * Adds a cart item through the presenter's `CartManager`, with analytics data for the chosen
 * variation, then clears the presenter's `loading` flag.
 */
package st.babyli.babylist.feature.shop.productdetails.actionfooter

import st.babyli.babylist.model.cart.BabylistCartItem
import st.babyli.babylist.model.catalog.CatalogItemVariation
import unnamed.AnalyticsCartItem
import unnamed.orZero

internal suspend fun ProductDetailsActionFooterPresenter.addToCartCoroutine(
    cart: BabylistCartItem?,
    action: ProductDetailsActionFooterScreen.Event.CartAction,
    currentVariation: CatalogItemVariation,
) {
    // With no cart item there is nothing to add, so only the loading flag is reset.
    if (cart == null) {
        loading.value = false
        return
    }

    // The analytics price comes from the current variation, while quantity and SKU come from the
    // cart item.
    cartManager.addToCart(
        action.stateIndex,
        cart.uuid,
        AnalyticsCartItem(
            price = currentVariation.priceDisplay?.priceDouble.orZero(),
            quantity = cart.quantity,
            sku = cart.productId
        ),
        pdpType
    )
        .onFailure(errorReporter::report)

    // Reached after success or after a failed result has been reported, so `loading` is reset
    // either way.
    loading.value = false
}
