package unnamed

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import st.babyli.babylist.api.response.HostedEventResponse
import st.babyli.babylist.api.response.HostedEventsResponse

/** The hosted events of the API (showers and the like that a registry's owner hosts). */
interface HostedEventApi {
    /** The events hosted for one registry. */
    @GET("api/v3/events")
    suspend fun fetch(@Query("registry_id") registryId: Int): Result<HostedEventsResponse>

    /** One event with its details (registry, design, settings, RSVP totals). */
    @GET("api/v3/events/{event_id}")
    suspend fun getEvent(@Path("event_id") eventId: String): Result<HostedEventResponse>
}
