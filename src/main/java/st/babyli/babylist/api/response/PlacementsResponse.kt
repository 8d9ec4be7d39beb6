package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiPlacement
import unnamed.z0f

/**
 * The property is named placements, but its annotation holds "decisions"; keep both strings
 * distinct when renaming.
 */
data class PlacementsResponse(
  @z0f("decisions")
  val placements: List<ApiPlacement>? = null
)
