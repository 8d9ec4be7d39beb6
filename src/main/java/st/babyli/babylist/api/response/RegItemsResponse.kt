/*
 * Returns one page of ApiRegItemV2 entries, with "reg_items" holding the entries and
 * "pagination_info" the offset paging data. Both fields are nullable and default to null.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiOffsetPaginationInfo
import st.babyli.babylist.api.model.ApiRegItemV2
import com.google.gson.annotations.SerializedName

data class RegItemsResponse(
    @SerializedName("reg_items") val regItems: List<ApiRegItemV2>? = null,
    @SerializedName("pagination_info") val paginationInfo: ApiOffsetPaginationInfo? = null
)
