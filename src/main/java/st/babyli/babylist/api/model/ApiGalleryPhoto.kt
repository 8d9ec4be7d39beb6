package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * filterUrls may be null as well as empty, and position is nullable too.
 */
data class ApiGalleryPhoto(
    @z0f("id")
    val id: Int? = null,
    @z0f("position")
    val position: Int? = null,
    @z0f("filter_urls")
    val filterUrls: List<ApiPhotoFilterUrl>? = null,
)
