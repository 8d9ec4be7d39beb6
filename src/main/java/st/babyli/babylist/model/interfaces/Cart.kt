package st.babyli.babylist.model.interfaces

import st.babyli.babylist.model.CartType

/**
 * An object that is used a cart model.
 */
interface Cart {

    /**
     * Available items and cart items are exposed as two separate lists.
     */
    val availableItems: List<CartItem>

    val cartItems: List<CartItem>

    val cartType: CartType

    val storeName: String
}
