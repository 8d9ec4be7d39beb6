/*
 * Gson model for one message: an integer id, timestamps kept as raw strings, and nested contents.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so missing keys stay null.
 */
data class ApiMessageCenterMessage(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("created_at") val createdAt: String? = null,
        @SerializedName("message_contents") val messageContents: ApiMessageContents? = null,
        @SerializedName("read_at") val readAt: String? = null
)
