/*
 * Gson-mapped Babylist store cart that implements Cart and splits its items by their isAvailable
 * flag. Both split lists are recomputed on every access, and a null item list counts as empty.
 */
package st.babyli.babylist.service.response

import st.babyli.babylist.R
import resources.StringResources

import com.google.gson.annotations.SerializedName

import st.babyli.babylist.model.BabylistCartItem
import st.babyli.babylist.model.CartType
import st.babyli.babylist.model.interfaces.Cart

data class BabylistCart(
  @SerializedName("apply_registry_discount") val applyRegistryDiscount: Boolean? = null,
  @SerializedName("items") private val items: List<BabylistCartItem>? = null,
  @SerializedName("is_eligible_for_registry_discount") val isEligibleForRegistryDiscount: Boolean
): Cart {

  /**
   * Keeps only the items marked available; together with unavailableItems, this partitions
   * cartItems.
   */
  override fun getAvailableItems(): List<BabylistCartItem> =
    items?.filter { it.isAvailable } ?: emptyList()

  val unavailableItems: List<BabylistCartItem>
    get() = items?.filter { !it.isAvailable } ?: emptyList()

  override val cartType: CartType
    get() = CartType.BABYLIST

  override val storeName: String
    get() = StringResources.getString(R.string.babylist_cart, "getString(...)")

  override val cartItems: List<BabylistCartItem>
    get() = items ?: emptyList()

  companion object {
    // Empty fallback cart that is not eligible for the registry discount and does not apply it.
    fun defaultInstance(): BabylistCart =
      BabylistCart(isEligibleForRegistryDiscount = false, items = emptyList(), applyRegistryDiscount = false)
  }
}
