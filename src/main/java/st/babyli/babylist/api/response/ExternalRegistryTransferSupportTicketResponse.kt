package st.babyli.babylist.api.response

import unnamed.JsonFieldName

/**
 * A missing "success" key gives null, which differs from false.
 */
data class ExternalRegistryTransferSupportTicketResponse(
    @field:JsonFieldName("success")
    val success: Boolean? = null
)
