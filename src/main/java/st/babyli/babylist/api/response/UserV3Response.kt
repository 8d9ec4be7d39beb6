/*
 * Wraps the user object from the "user" key. The type is non-null.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiUserV3
import com.google.gson.annotations.SerializedName

data class UserV3Response(
  @SerializedName("user")
  val user: ApiUserV3,
)
