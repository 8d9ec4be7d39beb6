/*
 * Loads the cart through the owning CartManager. It runs prepare, fetches carts, maps the response
 * to a BabylistCart and passes the result to onCartLoaded, or the error to onLoadError.
 */
package unnamed

import st.babyli.babylist.model.cart.BabylistCart
import timber.log.Timber

class CartLoadLambda(private val owner: CartManager) {
    suspend operator fun invoke(): Result<BabylistCart> {
        return owner.run {
            prepare()

            cartService.fetchCarts().mapCatching { cartResponse ->
                checkNotNull(cartResponse.babylistCart?.let {
                    CartMapper.toBabylistCart(it)
                })
            }.onSuccess {
                onCartLoaded(it)
            }.onFailure {
                Timber.d(it)
                onLoadError(it)
            }
        }
    }
}
