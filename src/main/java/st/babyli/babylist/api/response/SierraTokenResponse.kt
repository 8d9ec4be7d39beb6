package st.babyli.babylist.api.response

import unnamed.z0f

/**
 * Token and expiresIn are separately nullable, so do not assume one implies the other.
 */
data class SierraTokenResponse(
  @z0f("token")
  val token: String? = null,
  @z0f("expires_in")
  val expiresIn: Int? = null,
)
