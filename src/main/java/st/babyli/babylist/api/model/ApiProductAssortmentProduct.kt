package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Only id has no default and must always be given; every other field may be left out and stays
 * null.
 */
data class ApiProductAssortmentProduct(
  @z0f("id")
  val id: Int,
  @z0f("short_title")
  val shortTitle: String? = null,
  @z0f("brand")
  val brand: String? = null,
  @z0f("image")
  val image: ApiImageUrls? = null,
  @z0f("rating")
  val rating: Double? = null,
  @z0f("review_count")
  val reviewCount: Int? = null,
  @z0f("url")
  val url: String? = null,
  @z0f("price_details")
  val priceDetails: ApiPriceDetails? = null,
  @z0f("extra_product_requirements")
  val extraProductRequirements: ApiExtraProductRequirements? = null
)
