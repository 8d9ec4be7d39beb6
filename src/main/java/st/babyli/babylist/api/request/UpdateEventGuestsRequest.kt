package st.babyli.babylist.api.request

import unnamed.JsonName

/**
 * Body for updating several guests at once, carried under the "guests" key, each entry using
 * UpdateEventGuestRequest.GuestData.
 */
data class UpdateEventGuestsRequest(
    @JsonName("guests")
    val guests: List<UpdateEventGuestRequest.GuestData>,
) {
}
