package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiProductOffer
import st.babyli.babylist.api.model.ApiSecondaryLink
import unnamed.JsonFieldName

/**
 * Item fields are nested under the "reg_item" key rather than sitting at the top level of the
 * body.
 */
data class UpdateRegistryItemRequest(
    @JsonFieldName("reg_item")
    val regItem: RegItemData? = null
) {
    /**
     * Every field is nullable and defaults to null, so a caller names only the fields it sets.
     * Wire names come from JsonFieldName, not property names, e.g. isOpenToSecondhand is sent as
     * "preloved_allowed".
     */
    data class RegItemData(
        @JsonFieldName("offers")
        val offers: List<ApiProductOffer>? = null,
        @JsonFieldName("note")
        val note: String? = null,
        @JsonFieldName("is_favorite")
        val isFavorite: Boolean? = null,
        @JsonFieldName("store")
        val store: String? = null,
        @JsonFieldName("title")
        val title: String? = null,
        @JsonFieldName("is_group_gift")
        val isGroupGift: Boolean? = null,
        @JsonFieldName("private")
        val isPrivate: Boolean? = null,
        @JsonFieldName("preloved_allowed")
        val isOpenToSecondhand: Boolean? = null,
        @JsonFieldName("category_id")
        val categoryId: Int? = null,
        @JsonFieldName("original_url")
        val originalUrl: String? = null,
        @JsonFieldName("img_url")
        val imgUrl: String? = null,
        @JsonFieldName("goal_amount")
        val goalAmount: Double? = null,
        @JsonFieldName("total_quantity")
        val totalQuantity: Int? = null,
        @JsonFieldName("row")
        val row: Int? = null,
        @JsonFieldName("secondary_links")
        val secondaryLinks: List<ApiSecondaryLink>? = null
    )
}
