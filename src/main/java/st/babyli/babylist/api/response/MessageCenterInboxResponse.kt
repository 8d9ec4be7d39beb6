/*
 * Carries a page of message center messages together with the inbox's last viewed time as a raw
 * string, its id and an integer cursor, all nullable.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiMessageCenterMessage
import com.google.gson.annotations.SerializedName

data class MessageCenterInboxResponse(
    @SerializedName("messages")
    val messages: List<ApiMessageCenterMessage>? = null,

    @SerializedName("last_viewed_at")
    val lastViewedAt: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("cursor")
    val cursor: Int? = null
)
