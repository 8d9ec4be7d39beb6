/*
 * Wraps one search reply: result entries, tracking events and the normalized search term, each
 * read from its snake_case JSON key.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiTrackingEvent
import st.babyli.babylist.api.model.ApiUnifiedSearchResult
import com.google.gson.annotations.SerializedName

data class UnifiedSearchResponse(
  @SerializedName("results")
  val results: List<ApiUnifiedSearchResult>? = null,
  @SerializedName("events")
  val events: List<ApiTrackingEvent>? = null,
  @SerializedName("search_term_normalized")
  val searchTermNormalized: String? = null,
)
