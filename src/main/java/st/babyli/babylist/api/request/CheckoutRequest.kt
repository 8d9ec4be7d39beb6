package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * Every field is optional and defaults to null when not set.
 */
data class CheckoutRequest(
  @z0f("cart_item_ids") val cartItemIds: List<Int>? = null,
  @z0f("checkout") val checkout: Boolean? = null,
  @z0f("apply_registry_discount") val applyRegistryDiscount: Boolean? = null,
  @z0f("segment_anonymous_id") val segmentAnonymousId: String? = null
)
