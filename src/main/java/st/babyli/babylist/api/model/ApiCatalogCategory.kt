package st.babyli.babylist.api.model

import unnamed.JsonKey

/**
 * Every field is nullable and defaults to null, so callers must handle any value being absent.
 * Children hold the same type, so categories nest into a tree of any depth.
 */
data class ApiCatalogCategory(
    @JsonKey("id")
    val id: Int? = null,
    @JsonKey("is_leaf")
    val isLeaf: Boolean? = null,
    @JsonKey("children")
    val children: List<ApiCatalogCategory>? = null,
    @JsonKey("preview_image_urls")
    val previewImageUrls: List<String>? = null,
    @JsonKey("title")
    val title: String? = null,
    @JsonKey("teaser")
    val teaser: ApiTeaser? = null,
    @JsonKey("teaser_link_text")
    val teaserLinkText: Any? = null,
    @JsonKey("teaser_link_url")
    val teaserLinkUrl: Any? = null,
    @JsonKey("image_url")
    val imageUrl: String? = null,
    @JsonKey("navigate_by_url")
    val navigateByURL: Boolean? = null,
    @JsonKey("url_slug")
    val urlSlug: String? = null,
    @JsonKey("url")
    val urlForRedirection: String? = null,
    @JsonKey("sort_type")
    val sortType: String? = null,
    @JsonKey("sort_order")
    val sortOrder: String? = null,
    @JsonKey("guides")
    val guides: List<ApiCatalogCategoryGuide>? = null
)
