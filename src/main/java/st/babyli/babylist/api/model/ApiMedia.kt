package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Photos and videos are separate nullable lists; null differs from an empty list.
 */
data class ApiMedia(
        @z0f("photos") val photos: List<ApiPhoto>? = null,
        @z0f("videos") val videos: List<ApiVideo>? = null
)
