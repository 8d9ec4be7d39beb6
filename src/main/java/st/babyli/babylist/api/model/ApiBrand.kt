/*
 * Holds a brand as Gson reads it from JSON, mapping snake_case keys such as brand_page_url onto
 * camelCase properties.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null when built in code, and guides nests category guide objects.
 */
data class ApiBrand(
  @SerializedName("id")
  val id: Int? = null,
  @SerializedName("name")
  val name: String? = null,
  @SerializedName("description")
  val description: String? = null,
  @SerializedName("brand_page_url")
  val brandPageUrl: String? = null,
  @SerializedName("logo_url")
  val logoUrl: String? = null,
  @SerializedName("title")
  val title: String? = null,
  @SerializedName("guides")
  val guides: List<ApiCatalogCategoryGuide>? = null
)
