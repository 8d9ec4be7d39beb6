package unnamed

import st.babyli.babylist.api.response.HostedEventDesignsResponse

interface EventDesignApi {
    /**
     * Suspends and returns a Result wrapping the hosted event designs response.
     */
    @HttpGet("api/v3/event_designs")
    suspend fun fetchEventDesigns(): Result<HostedEventDesignsResponse>
}
