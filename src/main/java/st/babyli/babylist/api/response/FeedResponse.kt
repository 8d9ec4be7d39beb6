package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiFeedItem
import unnamed.JsonFieldName

/**
 * expiresAt stays a raw string; nothing here parses it.
 */
data class FeedResponse(
    @field:JsonFieldName("session_number")
    val sessionNumber: Int? = null,
    @field:JsonFieldName("items")
    val items: List<ApiFeedItem>? = null,
    @field:JsonFieldName("expires_at")
    val expiresAt: String? = null
)
