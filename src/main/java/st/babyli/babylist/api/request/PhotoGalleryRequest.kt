package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * Title and filter both default to null, so either may be omitted.
 */
data class PhotoGalleryRequest (
    @z0f("title")
    val title: String ?= null,

    @z0f("filter")
    val filter: String ?= null
)
