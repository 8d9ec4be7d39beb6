/*
 * Request body for updating an event guest: a required guest object nests an optional id, contact
 * and RSVP sections, and every inner field is nullable with a null default.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class UpdateEventGuestRequest(
    @SerializedName("guest") val guest: GuestData,
) {
    data class GuestData(
        @SerializedName("id") val id: String? = null,
        @SerializedName("contact") val contact: ContactData? = null,
        @SerializedName("rsvp") val rsvp: RsvpData? = null,
    )

    data class ContactData(
        @SerializedName("name") val name: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("phone") val phoneNumber: String? = null,
    )

    data class RsvpData(
        @SerializedName("status") val status: String? = null,
        @SerializedName("party_size") val partySize: Int? = null,
        @SerializedName("note") val note: String? = null,
    )
}
