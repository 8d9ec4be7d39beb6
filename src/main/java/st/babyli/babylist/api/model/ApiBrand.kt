package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every field is nullable and defaults to null, so callers must handle a brand with no id, name or
 * guides.
 */
data class ApiBrand(
  @z0f("id")
  val id: Int? = null,
  @z0f("name")
  val name: String? = null,
  @z0f("description")
  val description: String? = null,
  @z0f("brand_page_url")
  val brandPageUrl: String? = null,
  @z0f("logo_url")
  val logoUrl: String? = null,
  @z0f("title")
  val title: String? = null,
  @z0f("guides")
  val guides: List<ApiCatalogCategoryGuide>? = null
)
