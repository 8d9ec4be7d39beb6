/*
 * Gson-mapped session response; because every property defaults to null, Kotlin generates a
 * no-argument constructor, so any key missing from the JSON leaves its property null.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.api.model.ApiRegistryV2
import st.babyli.babylist.api.model.ApiUser

data class UserSessionResponse(
  @SerializedName("okta_redirect")
  val oktaRedirect: String? = null,
  @SerializedName("token")
  val token: String? = null,
  @SerializedName("registry")
  val registry: ApiRegistryV2? = null,
  @SerializedName("user")
  val user: ApiUser? = null,
  @SerializedName("is_existing_user")
  val isExistingUser: Boolean? = null,
  @SerializedName("missing_data")
  val missingData: MissingData? = null
)
