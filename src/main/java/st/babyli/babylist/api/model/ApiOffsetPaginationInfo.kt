/*
 * Offset-based pagination metadata read by Gson; any key missing from the JSON leaves its field
 * null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiOffsetPaginationInfo(
    @SerializedName("limit")
    val limit: Int? = null,

    @SerializedName("offset")
    val offset: Int? = null,

    @SerializedName("total")
    val total: Int? = null,
)
