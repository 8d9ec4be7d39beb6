package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Model representing an offer/promotion that has been applied to a cart
 */
data class ApiCartAppliedOffer(
  @SerializedName("id")
  val id: Int? = null,
  @SerializedName("type")
  val type: String? = null,
  @SerializedName("name")
  val name: String? = null,
  @SerializedName("code")
  val code: String? = null,
  @SerializedName("savings")
  val savings: Double? = null,
  @SerializedName("usage_text")
  val usageText: String? = null,
  @SerializedName("expires_at_display_text")
  val expiresAtText: String? = null
)
