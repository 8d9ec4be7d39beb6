/*
 * Holds the registry home items, null when the payload lacks them.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.home.ApiHomeItem

data class RegistryHomeResponse(
  val items: List<ApiHomeItem>? = null,
)
