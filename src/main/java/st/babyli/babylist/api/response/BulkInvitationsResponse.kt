/*
 * Holds the "invitations" array from the response body, and is null when that key is absent.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.api.model.ApiHostedEventInvitation

data class BulkInvitationsResponse(
    @SerializedName("invitations")
    val invitations: List<ApiHostedEventInvitation>? = null,
)
