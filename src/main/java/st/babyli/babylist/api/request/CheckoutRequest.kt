/*
 * Checkout request body whose fields are all nullable with null defaults, so a caller sets only
 * the cart item ids, flags or anonymous id it needs.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class CheckoutRequest(
  @SerializedName("cart_item_ids") val cartItemIds: List<Int>? = null,
  @SerializedName("checkout") val checkout: Boolean? = null,
  @SerializedName("apply_registry_discount") val applyRegistryDiscount: Boolean? = null,
  @SerializedName("segment_anonymous_id") val segmentAnonymousId: String? = null
)
