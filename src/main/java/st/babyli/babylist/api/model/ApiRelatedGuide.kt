package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * All fields default to null, so partial guide entries still build.
 */
data class ApiRelatedGuide(
  @z0f("id")
  val id: String? = null,
  @z0f("title")
  val title: String? = null,
  @z0f("url")
  val url: String? = null,
  @z0f("featuredImage")
  val featuredImage: FeaturedImage? = null
) {
  data class FeaturedImage(
    @z0f("url")
    val url: String? = null
  )
}
