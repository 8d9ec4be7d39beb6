package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Model representing an offer/promotion that has been applied to a cart
 */
data class ApiCartAppliedOffer(
  @z0f("id")
  val id: Int? = null,
  @z0f("type")
  val type: String? = null,
  @z0f("name")
  val name: String? = null,
  @z0f("code")
  val code: String? = null,
  @z0f("savings")
  val savings: Double? = null,
  @z0f("usage_text")
  val usageText: String? = null,
  @z0f("expires_at_display_text")
  val expiresAtText: String? = null
)
