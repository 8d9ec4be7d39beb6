/*
 * Reads the ApiPrivacy object under the JSON key "registry"; null when absent.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiPrivacy
import com.google.gson.annotations.SerializedName

data class PrivacyResponse(
  @SerializedName("registry")
  val registry: ApiPrivacy? = null
)
