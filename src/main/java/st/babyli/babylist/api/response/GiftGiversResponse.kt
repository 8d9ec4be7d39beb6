/*
 * Gson fills three nullable properties from camelCase JSON keys that match their names: the
 * giftGivers entries, paginationInfo as ApiCursorPaginationInfo, and filters as ApiGiftGiverFilter
 * items.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiCursorPaginationInfo
import st.babyli.babylist.api.model.ApiGiftGiver
import st.babyli.babylist.api.model.ApiGiftGiverFilter
import com.google.gson.annotations.SerializedName

data class GiftGiversResponse(
    @field:SerializedName("giftGivers")
    val giftGivers: List<ApiGiftGiver>? = null,
    @field:SerializedName("paginationInfo")
    val paginationInfo: ApiCursorPaginationInfo? = null,
    @field:SerializedName("filters")
    val filters: List<ApiGiftGiverFilter>? = null
)
