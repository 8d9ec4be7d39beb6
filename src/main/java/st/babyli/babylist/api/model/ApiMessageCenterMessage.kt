package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Timestamps stay raw strings here, and every field may be null.
 */
data class ApiMessageCenterMessage(
        @z0f("id") val id: Int? = null,
        @z0f("created_at") val createdAt: String? = null,
        @z0f("message_contents") val messageContents: ApiMessageContents? = null,
        @z0f("read_at") val readAt: String? = null
)
