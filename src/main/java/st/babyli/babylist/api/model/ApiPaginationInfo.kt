/*
 * Gson model for paging through results; both the continuation flag and the cursor may be absent.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiPaginationInfo(
    @SerializedName("hasMore")
    val hasMore: Boolean? = null,
    @SerializedName("cursor")
    val cursor: String? = null
)
