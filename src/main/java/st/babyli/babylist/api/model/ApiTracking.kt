/*
 * Gson model holding two optional integer session values mapped from snake_case JSON keys.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiTracking(
    @SerializedName("feed_item_session")
    val feedItemSession: Int? = null,
    @SerializedName("item_session")
    val itemSession: Int? = null
)
