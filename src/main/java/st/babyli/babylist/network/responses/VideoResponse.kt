/*
 * Wraps a single video URL, read from the JSON key "url".
 */
package st.babyli.babylist.network.responses

import com.google.gson.annotations.SerializedName

data class VideoResponse (
        @SerializedName("url")
        val url: String
)
