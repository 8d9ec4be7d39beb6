package unnamed

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import st.babyli.babylist.api.request.CreateHostedEventRequest
import st.babyli.babylist.api.request.UpdateHostedEventRequest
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

    /** Creates an event for a registry; the answer holds the saved event with its new id. */
    @POST("api/v3/events")
    suspend fun create(@Body request: CreateHostedEventRequest): Result<HostedEventResponse>

    /** Changes the given fields of one event (fields left null stay as they were). */
    @PUT("api/v3/events/{event_id}")
    suspend fun update(@Path("event_id") eventId: String, @Body request: UpdateHostedEventRequest): Result<HostedEventResponse>

    /** Deletes one event (with its guests and invitations); success carries no body. */
    @DELETE("api/v3/events/{event_id}")
    suspend fun delete(@Path("event_id") eventId: String): Result<Unit>
}
