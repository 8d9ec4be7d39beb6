/*
 * Models one gallery photo from JSON: its id, its position and a list of filter URL entries.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiGalleryPhoto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("filter_urls")
    val filterUrls: List<ApiPhotoFilterUrl>? = null,
)
