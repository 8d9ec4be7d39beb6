/*
 * Represents a cart from the Babylist store. It supplies a localized store name, the BABYLIST cart
 * type and its items, and reads a null items list from the response as empty.
 */
package st.babyli.babylist.network.responses

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.data.BLCartItem
import st.babyli.babylist.data.Cart
import st.babyli.babylist.data.CartType

data class BabylistCart(val applyRegistryDiscount: Boolean,
                   val isEligibleForRegistryDiscount: Boolean,
                   val items: List<BLCartItem>?) : Cart() {
    override fun storeName(): String = BabyListApplication.getInstance().getString(R.string.cd_babylist_store)

    override fun getCartType(): CartType = CartType.BABYLIST

    override fun getCartItems(): List<BLCartItem> {
        return items ?: emptyList()
    }

    companion object {
        fun defaultInstance(): BabylistCart {
            // A cart with both discount flags off and no items.
            return BabylistCart(false, false, emptyList())
        }
    }
}
