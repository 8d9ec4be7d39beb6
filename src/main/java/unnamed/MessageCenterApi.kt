package unnamed

import st.babyli.babylist.api.response.MessageCenterInboxResponse

interface MessageCenterApi {

    @yr7("api/v3/message_inbox")
    suspend fun getMessageInbox(@kad("cursor") cursor: Int?): Result<MessageCenterInboxResponse>

    @w3c("api/v3/message_inbox")
    suspend fun markAllMessagesRead(): Result<Unit>

    /**
     * Same annotation as markAllMessagesRead, but it targets a single message by id.
     */
    @w3c("api/v3/message/{id}")
    suspend fun markMessageRead(@hbc("id") messageId: Int): Result<Unit>

    @vq4("api/v3/message/{id}")
    suspend fun deleteMessage(@hbc("id") messageId: Int): Result<Unit>
}
