/*
 * Gson model of a hosted event's RSVP tallies per answer, plus counts with no response and with no
 * invitation sent.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * A count missing from the JSON is null, not zero.
 */
data class ApiHostedEventRsvpTotals(
    @SerializedName("yes") val yes: Int? = null,
    @SerializedName("no") val no: Int? = null,
    @SerializedName("maybe") val maybe: Int? = null,
    @SerializedName("no_response") val noResponse: Int? = null,
    @SerializedName("invitation_not_sent") val invitationNotSent: Int? = null
)
