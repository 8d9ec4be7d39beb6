/*
 * Gives shared access to the cart held by the app component's cart manager through one lazily
 * created CartController. Reads fall back to an empty BabylistCart when the manager returns none.
 * Lookups match a cart item's productId against the catalog item's id.
 */
package st.babyli.babylist.model

import st.babyli.babylist.App
import st.babyli.babylist.model.cart.BabylistCart
import st.babyli.babylist.model.cart.BabylistCartItem
import st.babyli.babylist.model.catalog.CatalogItem

class CartController {

    companion object {
        private var cartInstance: CartController? = null

        /**
         * Creates the instance on the first call; newInstance() replaces it with a fresh one.
         */
        fun get(): CartController {
            if (cartInstance == null) {
                newInstance()
            }
            return cartInstance as CartController
        }

        fun newInstance() {
            cartInstance = CartController()
        }
    }

    fun getBabylistCart(): BabylistCart {
        return App.appComponent.cartManager.get().getCart() ?: BabylistCart()
    }

    fun getItemInCart(item: CatalogItem?): BabylistCartItem? {
        // A null item, or no matching productId, gives null; if productIds repeat, the first match
        // is returned.
        item ?: return null
        with(getBabylistCart().cartItems) {
            forEach {
                if (it.productId == item.id) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Puts a cart the API answered into the app's cart repository, with the given items.
     */
    fun loadCartFromResponse(cart: BabylistCart, items: List<BabylistCartItem>) {
        App.appComponent.cartManager.get().updateValue(cart.copy(items = items))
    }

    fun isItemInBabylistCart(item: CatalogItem?): Boolean {
        item ?: return false
        with(getBabylistCart().cartItems) {
            return any { it.productId == item.id }
        }
    }
}
