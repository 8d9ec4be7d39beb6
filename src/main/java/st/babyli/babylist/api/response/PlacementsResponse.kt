/*
 * Reads the JSON "decisions" array into placements under a different name; null when absent.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiPlacement
import com.google.gson.annotations.SerializedName

data class PlacementsResponse(
  @SerializedName("decisions")
  val placements: List<ApiPlacement>? = null
)
