package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Both fields are optional, so a badge may have neither a title nor an image URL.
 */
data class ApiProductBadge(
  @z0f("title")
  val title: String? = null,
  @z0f("image_url")
  val imageUrl: String? = null,
)
