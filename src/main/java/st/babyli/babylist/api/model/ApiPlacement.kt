/*
 * Gson model for an ad placement: a unit identifier and its list of ads.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

public data class ApiPlacement(
  @SerializedName("unit_id")
  public val unitId: String? = null,
  @SerializedName("ads")
  public val ads: List<ApiAd>? = null
)
