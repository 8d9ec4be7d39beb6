package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * sendStatus is "ready" unless the caller passes another value.
 */
data class BulkInvitationsRequest(
    @z0f("guest_ids") val guestIds: List<String>,
    @z0f("note") val note: String,
    @z0f("send_status") val sendStatus: String = "ready"
)
