/*
 * Carries feature flags for signed-out users as one string from "feature_flags", or null if the
 * key is missing.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class UnauthenticatedLdFlagsResponse(
  @SerializedName("feature_flags")
  val featureFlags: String? = null,
)
