package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every field is nullable with a null default, so an instance can hold any subset of values, and
 * readers must null-check each one, including the nested meta and image.
 */
data class ApiCatalogCategoryGuide(
    @z0f("id") val id: String? = null,
    @z0f("meta") val meta: GuideMeta? = null,
    @z0f("revision") val revision: Int? = null,
    @z0f("slug") val slug: String? = null,
    @z0f("teaser") val teaser: String? = null,
    @z0f("title") val title: String? = null,
    @z0f("type") val type: String? = null,
    @z0f("url") val url: String? = null,
    @z0f("featured_image") val featuredImage: FeaturedImage? = null
) {
    /**
     * A null topics list and an empty one are distinct values here.
     */
    data class GuideMeta(
        @z0f("description") val description: String? = null,
        @z0f("seo_description") val seoDescription: String? = null,
        @z0f("seo_title") val seoTitle: String? = null,
        @z0f("social_description") val socialDescription: String? = null,
        @z0f("social_title") val socialTitle: String? = null,
        @z0f("topics") val topics: List<Topic>? = null
    )

    data class Topic(
        @z0f("name") val name: String? = null,
        @z0f("slug") val slug: String? = null
    )

    data class FeaturedImage(
        @z0f("description") val description: String? = null,
        @z0f("thumbnail_url") val thumbnailUrl: String? = null,
        @z0f("url") val url: String? = null
    )

}
