/*
 * Gson model pairing optional photo and video lists from one JSON object.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiMedia(
        @SerializedName("photos") val photos: List<ApiPhoto>? = null,
        @SerializedName("videos") val videos: List<ApiVideo>? = null
)
