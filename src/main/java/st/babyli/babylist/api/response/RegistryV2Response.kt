/*
 * Wraps one registry read from the registry key, null when that key is missing.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiRegistryV2
import com.google.gson.annotations.SerializedName

data class RegistryV2Response(
  @SerializedName("registry")
  val registry: ApiRegistryV2? = null,
)
