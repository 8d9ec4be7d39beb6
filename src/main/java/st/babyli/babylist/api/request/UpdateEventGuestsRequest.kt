/*
 * Gson request body that sends a list of guest entries under "guests".
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class UpdateEventGuestsRequest(
    @SerializedName("guests")
    val guests: List<UpdateEventGuestRequest.GuestData>,
) {
}
