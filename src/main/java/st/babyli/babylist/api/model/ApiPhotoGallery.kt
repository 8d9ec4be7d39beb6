/*
 * Gson model for a titled photo gallery with its filter setting and its list of gallery photos.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * File-private filter name strings, visible only inside this file.
 */
private const val FILTER_BLACK_AND_WHITE = "black_and_white"
private const val FILTER_BRIGHT = "bright"
private const val FILTER_COOL = "cool"
private const val FILTER_NORMAL = "normal"

/**
 * Images use ApiGalleryPhoto, a type separate from ApiPhoto.
 */
public data class ApiPhotoGallery(
  @SerializedName("id")
  public val id: Int? = null,
  @SerializedName("title")
  public val title: String? = null,
  @SerializedName("filter")
  public val filter: PhotoGalleryFilter? = null,
  @SerializedName("images")
  public val images: List<ApiGalleryPhoto>? = null
)
