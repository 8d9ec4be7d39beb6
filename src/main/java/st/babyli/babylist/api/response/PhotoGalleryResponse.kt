package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiPhotoGallery
import unnamed.z0f

/**
 * The gallery defaults to null, so callers must check it before use.
 */
data class PhotoGalleryResponse(
  @z0f("photo_gallery")
  val photoGallery: ApiPhotoGallery? = null
)
