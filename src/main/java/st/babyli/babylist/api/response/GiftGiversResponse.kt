package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiCursorPaginationInfo
import st.babyli.babylist.api.model.ApiGiftGiver
import st.babyli.babylist.api.model.ApiGiftGiverFilter
import unnamed.JsonFieldName

/**
 * These JSON keys are camelCase, unlike the snake_case keys in the other responses, so each must
 * match exactly.
 */
data class GiftGiversResponse(
    @field:JsonFieldName("giftGivers")
    val giftGivers: List<ApiGiftGiver>? = null,
    @field:JsonFieldName("paginationInfo")
    val paginationInfo: ApiCursorPaginationInfo? = null,
    @field:JsonFieldName("filters")
    val filters: List<ApiGiftGiverFilter>? = null
)
