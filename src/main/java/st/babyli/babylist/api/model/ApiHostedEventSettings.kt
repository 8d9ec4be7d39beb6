/*
 * Gson model of a hosted event's RSVP options: whether uninvited guests may reply, whether maybe
 * and party size are offered, and the party-size cap.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiHostedEventSettings(
    @SerializedName("allow_rsvp_without_invitation") val allowRsvpWithoutInvitation: Boolean? = null,
    @SerializedName("rsvp_show_maybe_option") val rsvpShowMaybeOption: Boolean? = null,
    @SerializedName("rsvp_show_party_size") val rsvpShowPartySize: Boolean? = null,
    @SerializedName("rsvp_maximum_party_size") val rsvpMaximumPartySize: Int? = null
)
