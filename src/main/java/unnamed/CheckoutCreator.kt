package unnamed

import st.babyli.babylist.model.checkout.Checkout

/**
 * Asks the server for a checkout of the cart's available items, with the cart's registry discount
 * choice: refresh only prices it (the totals the cart shows), create also opens the checkout and
 * answers with the page to finish it on. Both go through the checkout loader, whose state holds the
 * latest checkout.
 */
class CheckoutCreator(
    private val cartManager: CartManager,
    private val checkoutLoader: ItemLoader,
) {
    suspend fun refresh(): Result<Checkout> = load(checkout = false)

    suspend fun create(): Result<Checkout> = load(checkout = true)

    private suspend fun load(checkout: Boolean): Result<Checkout> {
        val cart = cartManager.getCart() ?: return Result.failure(IllegalStateException("no cart loaded"))
        return checkoutLoader.load(cart.availableItems, checkout, cart.isRegistryDiscountApplied)
    }
}
