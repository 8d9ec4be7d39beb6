package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * A guest's answer. A status the app does not know reads as null.
 */
data class ApiEventGuestRsvp(
    @SerializedName("status") val status: RsvpStatus? = null,
    @SerializedName("party_size") val partySize: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("note") val note: String? = null,
) {
    /** [value] is the form sent back in a guest update. */
    enum class RsvpStatus(val value: String) {
        @SerializedName("yes") YES("yes"),
        @SerializedName("no") NO("no"),
        @SerializedName("maybe") MAYBE("maybe"),
    }
}
