/*
 * Holds the list of stores from a stores reply, read from the JSON key "stores", the same as the
 * property name.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiStore

data class StoresResponse(
  val stores: List<ApiStore>
)
