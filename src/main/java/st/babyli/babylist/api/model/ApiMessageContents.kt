/*
 * Gson model for a message's caption, title, deeplink URL and thumbnail URL, all nullable strings.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiMessageContents(
        @SerializedName("caption") val caption: String? = null,
        @SerializedName("deeplink_url") val deeplinkUrl: String? = null,
        @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
        @SerializedName("title") val title: String? = null
)
