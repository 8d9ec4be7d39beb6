/*
 * Gson maps a session number, an ApiFeedItem list and "expires_at", which is kept as an unparsed
 * string; absent keys give null.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiFeedItem
import com.google.gson.annotations.SerializedName

data class FeedResponse(
    @field:SerializedName("session_number")
    val sessionNumber: Int? = null,
    @field:SerializedName("items")
    val items: List<ApiFeedItem>? = null,
    @field:SerializedName("expires_at")
    val expiresAt: String? = null
)
