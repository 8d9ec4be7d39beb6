/*
 * An inbox record with an id, an optional cursor and last-viewed instant, and messages that
 * default to an empty list.
 */
package st.babyli.babylist.model.messagecenter

import unnamed.SerializableInstant

data class MessageCenterInbox(
    val id: Int,
    val cursor: Int? = null,
    val lastViewedAt: SerializableInstant? = null,
    val messages: List<MessageCenterMessage> = emptyList(),
)
