package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every property is nullable and defaults to null, so callers must handle null for each one,
 * including isComplete, isEssential and both lists. Data class equality compares all fields, lists
 * element by element.
 */
data class ApiRegistryChecklistCategory(
    @z0f("catalog_category_id")
    val catalogCategoryId: Int? = null,

    @z0f("checklist_type")
    val checklistType: Int? = null,

    @z0f("completed_image_url")
    val completedImageUrl: String? = null,

    @z0f("id")
    val id: Int? = null,

    @z0f("image_url")
    val imageUrl: String? = null,

    @z0f("is_complete")
    val isComplete: Boolean? = null,

    @z0f("is_essential")
    val isEssential: Boolean? = null,

    @z0f("name")
    val name: String? = null,

    @z0f("parent_id")
    val parentId: Int? = null,

    @z0f("store_slug")
    val storeSlug: String? = null,

    @z0f("store_url")
    val storeUrl: String? = null,

    @z0f("search_term")
    val searchTerm: String? = null,

    @z0f("reg_item_ids")
    val regItemIds: List<Int>? = null,

    @z0f("reg_item_thumbnails")
    val regItemThumbnails: List<String>? = null,

    @z0f("visibility_status")
    val visibilityStatus: ChecklistCategoryVisibilityStatus? = null
)
