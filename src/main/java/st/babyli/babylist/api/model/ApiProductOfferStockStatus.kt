package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every property defaults to null, so readers must treat each as possibly absent, including
 * availability.
 */
data class ApiProductOfferStockStatus(
  @z0f("text") val text: String? = null,
  @z0f("estimated_restock_text") val estimatedRestockText: String? = null,
  @z0f("availability") val availability: Availability? = null
) {
  enum class Availability {
    @z0f("OutOfStock") OUT_OF_STOCK,
    @z0f("Discontinued") DISCONTINUED,
    @z0f("InStock") IN_STOCK,
    @z0f("LimitedAvailability") LIMITED_AVAILABILITY,
    @z0f("ComingSoon") COMING_SOON
  }
}
