package unnamed

import st.babyli.babylist.model.cart.BabylistCart

/** Changes a cart item's quantity through the cart, which tracks the change. */
class CartItemRepository(private val cartManager: CartManager) {
    suspend fun updateQuantity(
        quantity: Int,
        uuid: String,
        cartItem: AnalyticsCartItem,
        location: AnalyticsEvents.EventLocation,
    ): Result<BabylistCart> = cartManager.updateItemQuantity(uuid, quantity, location)
}
