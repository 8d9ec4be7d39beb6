package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Model representing an available offer/promotion for a cart
 */
data class ApiCartAvailableOffer(
  @z0f("type")
  val type: String? = null,
  @z0f("code")
  val code: String? = null,
  @z0f("name")
  val name: String? = null,
  @z0f("potential_savings")
  val potentialSavings: Double? = null,
  @z0f("expires_at_display_text")
  val expiresAtText: String? = null,
  @z0f("is_eligible")
  val isEligible: Boolean? = null,
  @z0f("ineligible_reason")
  val ineligibleReason: String? = null
)
