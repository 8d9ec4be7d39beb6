/*
 * Holds a product badge parsed by Gson, made of a title and an image URL, both nullable.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiProductBadge(
  @SerializedName("title")
  val title: String? = null,
  @SerializedName("image_url")
  val imageUrl: String? = null,
)
