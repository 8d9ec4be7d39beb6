package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Model representing an available offer/promotion for a cart
 */
data class ApiCartAvailableOffer(
  @SerializedName("type")
  val type: String? = null,
  @SerializedName("code")
  val code: String? = null,
  @SerializedName("name")
  val name: String? = null,
  @SerializedName("potential_savings")
  val potentialSavings: Double? = null,
  @SerializedName("expires_at_display_text")
  val expiresAtText: String? = null,
  @SerializedName("is_eligible")
  val isEligible: Boolean? = null,
  @SerializedName("ineligible_reason")
  val ineligibleReason: String? = null
)
