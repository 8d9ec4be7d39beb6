/*
 * Maps a related guide's JSON onto id, title, url and a nested featuredImage object through Gson,
 * with every field nullable.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiRelatedGuide(
  @SerializedName("id")
  val id: String? = null,
  @SerializedName("title")
  val title: String? = null,
  @SerializedName("url")
  val url: String? = null,
  @SerializedName("featuredImage")
  val featuredImage: FeaturedImage? = null
) {
  /**
   * Holds only the image url.
   */
  data class FeaturedImage(
    @SerializedName("url")
    val url: String? = null
  )
}
