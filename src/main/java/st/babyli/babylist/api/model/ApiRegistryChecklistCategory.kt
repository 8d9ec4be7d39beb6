/*
 * Gson fills this immutable data class from a JSON object whose snake_case keys are named by each
 * @SerializedName. Every property is nullable with a null default, so any key missing from the
 * JSON leaves its property null instead of failing the parse.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Callers must null-check every field, including both lists, because an absent list stays null
 * rather than becoming empty. Nothing here ties the lengths or order of regItemIds and
 * regItemThumbnails together.
 */
data class ApiRegistryChecklistCategory(
    @SerializedName("catalog_category_id")
    val catalogCategoryId: Int? = null,

    @SerializedName("checklist_type")
    val checklistType: Int? = null,

    @SerializedName("completed_image_url")
    val completedImageUrl: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("is_complete")
    val isComplete: Boolean? = null,

    @SerializedName("is_essential")
    val isEssential: Boolean? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("parent_id")
    val parentId: Int? = null,

    @SerializedName("store_slug")
    val storeSlug: String? = null,

    @SerializedName("store_url")
    val storeUrl: String? = null,

    @SerializedName("search_term")
    val searchTerm: String? = null,

    @SerializedName("reg_item_ids")
    val regItemIds: List<Int>? = null,

    @SerializedName("reg_item_thumbnails")
    val regItemThumbnails: List<String>? = null,

    @SerializedName("visibility_status")
    val visibilityStatus: ChecklistCategoryVisibilityStatus? = null
)
