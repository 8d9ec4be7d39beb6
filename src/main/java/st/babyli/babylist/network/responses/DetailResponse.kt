package st.babyli.babylist.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Data class for detail responses
 */
data class DetailResponse(
    @SerializedName("url")
    val url: String,
    val description: String?,
    val specs: String?,
    val highlight: String?,
    val summary: String?,
    val overview: String?
)
