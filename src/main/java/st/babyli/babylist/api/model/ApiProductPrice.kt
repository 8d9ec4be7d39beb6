package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Either amount may be null; check both before comparing msrp and current.
 */
data class ApiProductPrice(
  @z0f("msrp") val msrp: Double? = null,
  @z0f("current") val current: Double? = null
)
