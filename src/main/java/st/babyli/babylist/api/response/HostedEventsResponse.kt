package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiHostedEvent
import unnamed.z0f

/**
 * events defaults to null, which is distinct from an empty list.
 */
data class HostedEventsResponse(
    @z0f("events")
    val events: List<ApiHostedEvent>? = null
)
