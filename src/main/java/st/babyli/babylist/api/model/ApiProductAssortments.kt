package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Both fields default to null, so a missing groups list is null, not empty.
 */
data class ApiProductAssortments(
  @z0f("header")
  val header: String? = null,
  @z0f("groups")
  val groups: List<ApiProductAssortmentGroup>? = null,
)
