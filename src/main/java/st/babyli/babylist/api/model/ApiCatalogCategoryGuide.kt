/*
 * Describes a catalog category guide as Gson reads it from JSON, with @SerializedName mapping
 * snake_case keys such as featured_image and seo_title onto camelCase properties. The nested
 * GuideMeta, Topic and FeaturedImage classes hold the guide's meta block, its topic list and its
 * image.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the payload leaves its
 * property null instead of failing.
 */
data class ApiCatalogCategoryGuide(
    @SerializedName("id") val id: String? = null,
    @SerializedName("meta") val meta: GuideMeta? = null,
    @SerializedName("revision") val revision: Int? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("teaser") val teaser: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("featured_image") val featuredImage: FeaturedImage? = null
) {
    data class GuideMeta(
        @SerializedName("description") val description: String? = null,
        @SerializedName("seo_description") val seoDescription: String? = null,
        @SerializedName("seo_title") val seoTitle: String? = null,
        @SerializedName("social_description") val socialDescription: String? = null,
        @SerializedName("social_title") val socialTitle: String? = null,
        @SerializedName("topics") val topics: List<Topic>? = null
    )

    data class Topic(
        @SerializedName("name") val name: String? = null,
        @SerializedName("slug") val slug: String? = null
    )

    data class FeaturedImage(
        @SerializedName("description") val description: String? = null,
        @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
        @SerializedName("url") val url: String? = null
    )

}
