package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * A guest of a hosted event. The mapper (toEventGuest) drops a guest without an id.
 */
data class ApiEventGuest(
    @SerializedName("id") val id: String? = null,
    @SerializedName("contact") val contact: ApiEventGuestContact? = null,
    @SerializedName("rsvp") val rsvp: ApiEventGuestRsvp? = null,
    @SerializedName("invitation_status") val invitationStatus: String? = null,
)
