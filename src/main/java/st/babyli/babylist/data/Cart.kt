/*
 * Base for carts: each one exposes its items, a CartType and a store name.
 */
package st.babyli.babylist.data

abstract class Cart {
    abstract val cartItems: List<CartItem>
    abstract val cartType: CartType
    abstract fun storeName() : String
}
