/*
 * Declares the Retrofit endpoints for one event's guests under api/v3/events/{event_id}: listing,
 * updating and deleting a guest, bulk guest updates, and bulk invitations. Each call is a suspend
 * function, and its reply is wrapped in a Result.
 */
package unnamed

import st.babyli.babylist.api.request.BulkInvitationsRequest
import st.babyli.babylist.api.request.UpdateEventGuestRequest
import st.babyli.babylist.api.request.UpdateEventGuestsRequest
import st.babyli.babylist.api.response.BulkInvitationsResponse
import st.babyli.babylist.api.response.EventGuestResponse
import st.babyli.babylist.api.response.EventGuestsResponse
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.GET
import retrofit2.http.DELETE
import retrofit2.http.Path
import retrofit2.http.Body

interface EventGuestApi {
    @GET("api/v3/events/{event_id}/guests")
    public suspend fun getEventGuests(@Path("event_id") eventId: String): Result<EventGuestsResponse>

    /**
     * The guestId parameter fills the {id} segment, and the request body replaces that guest's
     * data through PUT.
     */
    @PUT("api/v3/events/{event_id}/guests/{id}")
    suspend fun updateEventGuest(
        @Path("event_id") eventId: String,
        @Path("id") guestId: String,
        @Body request: UpdateEventGuestRequest,
    ): Result<EventGuestResponse>

    /**
     * Result<Unit> is used because the caller reads no response body, only whether the call
     * succeeded.
     */
    @DELETE("api/v3/events/{event_id}/guests/{id}")
    suspend fun deleteEventGuest(
        @Path("event_id") eventId: String,
        @Path("id") guestId: String,
    ): Result<Unit>

    /**
     * Bulk changes go through one POST to the bulk path instead of one PUT per guest, and the
     * reply uses the same response type as the guest list.
     */
    @POST("api/v3/events/{event_id}/guests/bulk")
    suspend fun updateEventGuestsBulk(
        @Path("event_id") eventId: String,
        @Body request: UpdateEventGuestsRequest,
    ): Result<EventGuestsResponse>

    /**
     * Invitations are posted in bulk to a sibling invitations path of the same event, not under
     * guests.
     */
    @POST("api/v3/events/{event_id}/invitations/bulk")
    suspend fun postBulkInvitations(
        @Path("event_id") eventId: String,
        @Body request: BulkInvitationsRequest,
    ): Result<BulkInvitationsResponse>
}
