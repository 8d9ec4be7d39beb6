/*
 * Gson model with two optional strings: a URL and a preview image URL.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

public data class ApiPreReservationDetails(
  @SerializedName("url")
  public val url: String? = null,
  @SerializedName("preview_image_url")
  public val previewImageUrl: String? = null
)
