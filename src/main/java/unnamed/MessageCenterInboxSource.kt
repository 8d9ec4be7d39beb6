package unnamed

import st.babyli.babylist.api.model.ApiMessageCenterMessage
import st.babyli.babylist.api.response.MessageCenterInboxResponse
import st.babyli.babylist.model.messagecenter.MessageCenterInbox
import st.babyli.babylist.model.messagecenter.MessageCenterMessage

/**
 * One page of the inbox (the first page for a null cursor) as the app's model: timestamps parsed,
 * each message's contents flattened. An inbox answered without its id fails the page; a message
 * without an id is left out.
 */
suspend fun MessageCenterApi.getInbox(cursor: Int?): Result<MessageCenterInbox> =
    getMessageInbox(cursor).mapCatching { it.toMessageCenterInbox() }

internal fun MessageCenterInboxResponse.toMessageCenterInbox(): MessageCenterInbox =
    MessageCenterInbox(
        id = requireNotNull(id) { "message inbox without an id" },
        cursor = cursor,
        lastViewedAt = lastViewedAt?.let(SerializableInstant::parse),
        messages = messages.orEmpty().mapNotNull { it.toMessageCenterMessage() },
    )

internal fun ApiMessageCenterMessage.toMessageCenterMessage(): MessageCenterMessage? {
    val messageId = id ?: return null
    return MessageCenterMessage(
        id = messageId,
        createdAt = createdAt?.let(SerializableInstant::parse),
        title = messageContents?.title,
        caption = messageContents?.caption,
        deeplinkUrl = messageContents?.deeplinkUrl,
        thumbnailUrl = messageContents?.thumbnailUrl,
        readAt = readAt?.let(SerializableInstant::parse),
    )
}
