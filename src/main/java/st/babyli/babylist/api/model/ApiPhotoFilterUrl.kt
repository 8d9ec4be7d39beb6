/*
 * Gson model pairing a photo gallery filter key with a URL string.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

public data class ApiPhotoFilterUrl(
  @SerializedName("key")
  public val key: PhotoGalleryFilter? = null,
  @SerializedName("url")
  public val url: String? = null
)
