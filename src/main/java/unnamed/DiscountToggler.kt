package unnamed

import st.babyli.babylist.model.cart.BabylistCart

/**
 * Turns the registry discount on or off for the whole cart; the cart the server answers with
 * becomes the cart manager's new cart.
 */
class DiscountToggler(private val cartManager: CartManager) {

    /** [toggle] is the new value: true applies the registry discount, false removes it. */
    suspend fun toggle(toggle: Boolean): Result<BabylistCart> =
        cartManager.executeRequest({ cartManager.cartService.updateRegistryDiscount(toggle) }, { it })
}
