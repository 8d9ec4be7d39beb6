package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiPrivacy
import unnamed.z0f

/**
 * The registry privacy defaults to null; callers must handle its absence.
 */
data class PrivacyResponse(
  @z0f("registry")
  val registry: ApiPrivacy? = null
)
