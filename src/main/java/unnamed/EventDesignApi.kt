/*
 * Retrofit interface that fetches hosted event designs with a suspending GET and returns them
 * wrapped in a Result.
 */
package unnamed

import st.babyli.babylist.api.response.HostedEventDesignsResponse
import retrofit2.http.GET

interface EventDesignApi {
    @GET("api/v3/event_designs")
    suspend fun fetchEventDesigns(): Result<HostedEventDesignsResponse>
}
