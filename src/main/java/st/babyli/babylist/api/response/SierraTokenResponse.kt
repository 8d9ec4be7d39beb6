/*
 * Holds a token and its expires_in value as an Int; either may be null.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class SierraTokenResponse(
  @SerializedName("token")
  val token: String? = null,
  @SerializedName("expires_in")
  val expiresIn: Int? = null,
)
