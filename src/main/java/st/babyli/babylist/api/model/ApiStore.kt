package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * logoUrl is read from the logo_image_url key, and every field may be null.
 */
data class ApiStore(
    @z0f("name") val name: String? = null,
    @z0f("logo_image_url") val logoUrl: String? = null,
    @z0f("url") val url: String? = null,
    @z0f("search_url") val searchUrl: String? = null
)
