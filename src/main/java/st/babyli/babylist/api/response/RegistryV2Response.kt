package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiRegistryV2
import unnamed.z0f

/**
 * Every field defaults to null, so callers must check registry before use.
 */
data class RegistryV2Response(
  @z0f("registry")
  val registry: ApiRegistryV2? = null,
)
