/*
 * Maps a Gson-read cart response, with a checkout URL and items, onto the Cart interface as the
 * Amazon cart type.
 */
package st.babyli.babylist.service.response

import st.babyli.babylist.R
import resources.StringResources

import com.google.gson.annotations.SerializedName

import st.babyli.babylist.model.AmazonCartItem
import st.babyli.babylist.model.CartType
import st.babyli.babylist.model.interfaces.Cart

data class AmazonCart (
  @SerializedName("checkout_url") val checkoutUrl: String? = null,
  @SerializedName("items") private val items: List<AmazonCartItem>? = null
  ): Cart {

  override fun getAvailableItems(): List<AmazonCartItem> =
    cartItems

  override val cartType: CartType
    get() = CartType.AMAZON

  override val storeName: String
    get() = StringResources.getString(R.string.amazon_cart, "getString(...)")

  /**
   * Items missing from the JSON leave the field null, so this falls back to an empty list.
   * getAvailableItems returns all of these without filtering.
   */
  override val cartItems: List<AmazonCartItem>
    get() = items ?: emptyList()

  companion object {
    fun defaultInstance(): AmazonCart =
      AmazonCart(checkoutUrl = null, items = emptyList())
  }
}
