package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiMessageCenterMessage
import unnamed.z0f

/**
 * id and cursor are nullable Int values, and lastViewedAt stays an unparsed String.
 */
data class MessageCenterInboxResponse(
    @z0f("messages")
    val messages: List<ApiMessageCenterMessage>? = null,

    @z0f("last_viewed_at")
    val lastViewedAt: String? = null,

    @z0f("id")
    val id: Int? = null,

    @z0f("cursor")
    val cursor: Int? = null
)
