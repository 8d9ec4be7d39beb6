package unnamed

import st.babyli.babylist.api.request.BulkInvitationsRequest
import st.babyli.babylist.api.request.UpdateEventGuestRequest
import st.babyli.babylist.api.request.UpdateEventGuestsRequest
import st.babyli.babylist.api.response.BulkInvitationsResponse
import st.babyli.babylist.api.response.EventGuestResponse
import st.babyli.babylist.api.response.EventGuestsResponse

/**
 * Every call returns Result, so callers handle failures as values.
 */
interface EventGuestApi {
    @HttpGetRequest("api/v3/events/{event_id}/guests")
    public suspend fun getEventGuests(@PathParam("event_id") eventId: String): Result<EventGuestsResponse>

    /**
     * Updates one guest, identified by both the event id and the guest id in the path.
     */
    @HttpPutRequest("api/v3/events/{event_id}/guests/{id}")
    suspend fun updateEventGuest(
        @PathParam("event_id") eventId: String,
        @PathParam("id") guestId: String,
        @ParameterAnnotation request: UpdateEventGuestRequest,
    ): Result<EventGuestResponse>

    /**
     * Result<Unit> means success carries no body.
     */
    @HttpDeleteRequest("api/v3/events/{event_id}/guests/{id}")
    suspend fun deleteEventGuest(
        @PathParam("event_id") eventId: String,
        @PathParam("id") guestId: String,
    ): Result<Unit>

    /**
     * Bulk update is sent as POST and returns the full guests response.
     */
    @HttpPostRequest("api/v3/events/{event_id}/guests/bulk")
    suspend fun updateEventGuestsBulk(
        @PathParam("event_id") eventId: String,
        @ParameterAnnotation request: UpdateEventGuestsRequest,
    ): Result<EventGuestsResponse>

    /**
     * Sends invitations for many guests in one request.
     */
    @HttpPostRequest("api/v3/events/{event_id}/invitations/bulk")
    suspend fun postBulkInvitations(
        @PathParam("event_id") eventId: String,
        @ParameterAnnotation request: BulkInvitationsRequest,
    ): Result<BulkInvitationsResponse>
}
