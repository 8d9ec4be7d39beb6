/*
 * Wraps the list of hosted events read from the events key.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiHostedEvent
import com.google.gson.annotations.SerializedName

data class HostedEventsResponse(
    @SerializedName("events")
    val events: List<ApiHostedEvent>? = null
)
