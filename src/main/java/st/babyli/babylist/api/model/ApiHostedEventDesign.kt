package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every field is nullable and defaults to null, so readers must handle any value being absent.
 */
data class ApiHostedEventDesign(

    @z0f("id")
    val id: Int? = null,

    @z0f("background_image_url_desktop")
    val backgroundImageUrlDesktop: String? = null,

    @z0f("background_image_url_mobile")
    val backgroundImageUrlMobile: String? = null,

    @z0f("name")
    val name: String? = null,

    @z0f("social_image_url")
    val socialImageUrl: String? = null,

    @z0f("thumbnail_url")
    val thumbnailUrl: String? = null
)
