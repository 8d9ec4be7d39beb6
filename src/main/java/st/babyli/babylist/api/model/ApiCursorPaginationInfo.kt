package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/** A blob of metadata helps figuring out if there is more data to fetch */
data class ApiCursorPaginationInfo(
    @SerializedName("hasMore") val hasMore: Boolean? = null,
    @SerializedName("cursor") val cursor: String? = null
)
