/*
 * Models the JSON body of a registry item update as an outer object that nests every editable
 * field of the item under one "reg_item" key. Gson annotations map each Kotlin property to its
 * wire name, and every field is nullable and defaults to null.
 */
package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiProductOffer
import st.babyli.babylist.api.model.ApiSecondaryLink
import com.google.gson.annotations.SerializedName

/**
 * The outer class only supplies the "reg_item" key; a caller builds a RegItemData and passes it
 * in.
 */
data class UpdateRegistryItemRequest(
    @SerializedName("reg_item")
    val regItem: RegItemData? = null
) {
    /**
     * Some property names differ from their JSON keys, such as isPrivate for "private" and
     * isOpenToSecondhand for "preloved_allowed", so the annotation, not the property name, sets
     * what is sent.
     */
    data class RegItemData(
        @SerializedName("offers")
        val offers: List<ApiProductOffer>? = null,
        @SerializedName("note")
        val note: String? = null,
        @SerializedName("is_favorite")
        val isFavorite: Boolean? = null,
        @SerializedName("store")
        val store: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("is_group_gift")
        val isGroupGift: Boolean? = null,
        @SerializedName("private")
        val isPrivate: Boolean? = null,
        @SerializedName("preloved_allowed")
        val isOpenToSecondhand: Boolean? = null,
        @SerializedName("category_id")
        val categoryId: Int? = null,
        @SerializedName("original_url")
        val originalUrl: String? = null,
        @SerializedName("img_url")
        val imgUrl: String? = null,
        @SerializedName("goal_amount")
        val goalAmount: Double? = null,
        @SerializedName("total_quantity")
        val totalQuantity: Int? = null,
        @SerializedName("row")
        val row: Int? = null,
        @SerializedName("secondary_links")
        val secondaryLinks: List<ApiSecondaryLink>? = null
    )
}
