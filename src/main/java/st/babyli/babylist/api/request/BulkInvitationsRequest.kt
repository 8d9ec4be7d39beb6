/*
 * Invites several guests by id with one shared note; send status defaults to "ready".
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class BulkInvitationsRequest(
    @SerializedName("guest_ids") val guestIds: List<String>,
    @SerializedName("note") val note: String,
    @SerializedName("send_status") val sendStatus: String = "ready"
)
