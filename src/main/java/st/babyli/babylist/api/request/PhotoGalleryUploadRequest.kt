package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * All three fields are required; position has no range check here.
 */
data class PhotoGalleryUploadRequest (
    @z0f("cloudinary_public_id")
    val cloudinaryPublicId: String,

    @z0f("source_url")
    val sourceUrl: String,

    @z0f("position")
    val position: Int
)
