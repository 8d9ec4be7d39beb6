/*
 * Maps the thumbnail_url and url JSON keys onto properties for Gson.
 */
package st.babyli.babylist.network.responses

import com.google.gson.annotations.SerializedName

data class ImageV3Response(
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String,
    @SerializedName("url")
    val url: String
)
