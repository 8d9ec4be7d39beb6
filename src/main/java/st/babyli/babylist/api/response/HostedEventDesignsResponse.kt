package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiHostedEventDesign
import unnamed.z0f

/**
 * A null eventDesigns list differs from an empty one, so callers must check both.
 */
data class HostedEventDesignsResponse(
    @z0f("hosted_event_designs")
    val eventDesigns: List<ApiHostedEventDesign>? = null
)
