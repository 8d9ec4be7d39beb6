/*
 * Holds one catalog category as read from JSON by Gson, with each property bound to its snake_case
 * key through SerializedName. Every property is nullable, so a key missing from the payload leaves
 * that property null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Categories nest through children to form a tree. The "url" key lands in urlForRedirection.
 * teaserLinkText and teaserLinkUrl are typed Any, so they hold whatever JSON value arrives.
 */
data class ApiCatalogCategory(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("is_leaf")
    val isLeaf: Boolean? = null,
    @SerializedName("children")
    val children: List<ApiCatalogCategory>? = null,
    @SerializedName("preview_image_urls")
    val previewImageUrls: List<String>? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("teaser")
    val teaser: ApiTeaser? = null,
    @SerializedName("teaser_link_text")
    val teaserLinkText: Any? = null,
    @SerializedName("teaser_link_url")
    val teaserLinkUrl: Any? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("navigate_by_url")
    val navigateByURL: Boolean? = null,
    @SerializedName("url_slug")
    val urlSlug: String? = null,
    @SerializedName("url")
    val urlForRedirection: String? = null,
    @SerializedName("sort_type")
    val sortType: String? = null,
    @SerializedName("sort_order")
    val sortOrder: String? = null,
    @SerializedName("guides")
    val guides: List<ApiCatalogCategoryGuide>? = null
)
