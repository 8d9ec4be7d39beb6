/*
 * Presents a store cart as a Cart, with the AMAZON type and a store name taken from string
 * resources.
 */
package st.babyli.babylist.network.responses

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.data.Cart
import st.babyli.babylist.data.CartType

data class AmazonCart(val items: List<AmazonCartItem>?,
                      val checkoutUrl: String?) : Cart() {
    /**
     * A null items list is reported as an empty list, so this never returns null.
     */
    override fun getCartItems(): List<AmazonCartItem> =
            items ?: listOf()

    override fun getCartType(): CartType =
            CartType.AMAZON

    override fun storeName(): String =
            BabyListApplication.getInstance().getString(R.string.feed_store_amazon)

    companion object {
        // Empty items and no checkout URL.
        fun defaultInstance(): AmazonCart =
                AmazonCart(emptyList(), null)
    }
}
