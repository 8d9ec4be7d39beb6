/*
 * Request body that nests a product id and a quantity under a cart_item object.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class BabylistCartItemsRequest (
    @SerializedName("cart_item") val cartItem: CartItem? = null
) {
    data class CartItem (
        @SerializedName("product_id") val productId: Int? = null,
        @SerializedName("quantity") val quantity: Int? = null
    )

    companion object {
        /**
         * Wraps the two values in a CartItem. quantity has no default, so callers must pass it,
         * even if it is null.
         */
        fun create(productId: Int? = null, quantity: Int?): BabylistCartItemsRequest {
            val cartItem = CartItem(productId = productId, quantity = quantity)
            return BabylistCartItemsRequest(cartItem)
        }
    }
}
