/*
 * Retrofit interface for the message inbox: fetch a page by cursor, mark all or one message read,
 * delete one; each call suspends and returns a Result.
 */
package unnamed

import st.babyli.babylist.api.response.MessageCenterInboxResponse
import retrofit2.http.DELETE
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.GET
import retrofit2.http.PUT

interface MessageCenterApi {

    /**
     * A null cursor makes Retrofit omit the query parameter.
     */
    @GET("api/v3/message_inbox")
    suspend fun getMessageInbox(@Query("cursor") cursor: Int?): Result<MessageCenterInboxResponse>

    @PUT("api/v3/message_inbox")
    suspend fun markAllMessagesRead(): Result<Unit>

    @PUT("api/v3/message/{id}")
    suspend fun markMessageRead(@Path("id") messageId: Int): Result<Unit>

    @DELETE("api/v3/message/{id}")
    suspend fun deleteMessage(@Path("id") messageId: Int): Result<Unit>
}
