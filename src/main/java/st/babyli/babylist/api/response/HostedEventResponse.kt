package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiHostedEventDetails
import unnamed.z0f

/**
 * A no-argument construction leaves event null, so callers must null-check it.
 */
data class HostedEventResponse(
    @z0f("event")
    val event: ApiHostedEventDetails? = null
)
