/*
 * Holds the JSON object under "photo_gallery"; photoGallery stays null when that key is missing.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiPhotoGallery
import com.google.gson.annotations.SerializedName

data class PhotoGalleryResponse(
  @SerializedName("photo_gallery")
  val photoGallery: ApiPhotoGallery? = null
)
