/*
 * Gson request body that identifies an uploaded image by its Cloudinary public ID, source URL and
 * integer position, all three required.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class PhotoGalleryUploadRequest (
    @SerializedName("cloudinary_public_id")
    val cloudinaryPublicId: String,

    @SerializedName("source_url")
    val sourceUrl: String,

    @SerializedName("position")
    val position: Int
)
