/*
 * One inbox message: only the id is required, and every other field, including the read instant,
 * defaults to null.
 */
package st.babyli.babylist.model.messagecenter

import unnamed.SerializableInstant

data class MessageCenterMessage(
    val id: Int,
    val createdAt: SerializableInstant? = null,
    val title: String? = null,
    val caption: String? = null,
    val deeplinkUrl: String? = null,
    val thumbnailUrl: String? = null,
    val readAt: SerializableInstant? = null,
)
