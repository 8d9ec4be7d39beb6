package unnamed

import st.babyli.babylist.api.request.BabylistCartItemsRequest
import st.babyli.babylist.api.request.UpdateCartRegistryDiscountRequest
import st.babyli.babylist.api.response.BabylistCartItemsResponse
import st.babyli.babylist.model.cart.BabylistCart

/**
 * The cart calls as CartManager makes them: each returns the cart the server answers with,
 * mapped to the app's model, and throws on a failed call or an answer without a cart.
 */
class BabylistCartService(private val api: BabylistCartApi) {

    suspend fun getActiveCart(): BabylistCart = api.getCart().toCart()

    suspend fun addProduct(request: BabylistCartItemsRequest): BabylistCart =
        api.addCartItem(request).toCart()

    suspend fun updateCartItem(uuid: String, request: BabylistCartItemsRequest): BabylistCart =
        api.updateCartItem(uuid, request).toCart()

    suspend fun deleteCartItem(uuid: String): BabylistCart = api.deleteCartItem(uuid).toCart()

    suspend fun updateRegistryDiscount(apply: Boolean): BabylistCart =
        api.updateCart(UpdateCartRegistryDiscountRequest(apply)).toCart()

    private fun Result<BabylistCartItemsResponse>.toCart(): BabylistCart =
        checkNotNull(getOrThrow().cart) { "Required value was null." }.let(CartMapper::toBabylistCart)
}
