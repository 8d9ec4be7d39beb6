package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

import st.babyli.babylist.api.model.ApiNotice

/**
 * Represents a response holding registry notices.
 */
data class NoticesResponse(
    @SerializedName("notices")
    val notices: List<ApiNotice>? = null
)
