/*
 * Carries bundled shipping choices read by Gson from JSON.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike consolidationChoice, automaticallyEnrolled defaults to false rather than null.
 */
data class ApiBundledShippingSettings(
  @SerializedName("consolidation_choice") val consolidationChoice: String? = null,

  @SerializedName("automatically_enrolled") val automaticallyEnrolled: Boolean? = false
)
