package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every field is optional; URLs are plain strings and are not checked here.
 */
data class ApiMessageContents(
        @z0f("caption") val caption: String? = null,
        @z0f("deeplink_url") val deeplinkUrl: String? = null,
        @z0f("thumbnail_url") val thumbnailUrl: String? = null,
        @z0f("title") val title: String? = null
)
