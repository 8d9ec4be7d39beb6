/*
 * Holds one product from an assortment as parsed by Gson, with each @SerializedName mapping a
 * snake_case JSON key to its Kotlin property.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is a non-null Int; the other properties are nullable, so an absent or null key leaves
 * them null.
 */
data class ApiProductAssortmentProduct(
  @SerializedName("id")
  val id: Int,
  @SerializedName("short_title")
  val shortTitle: String? = null,
  @SerializedName("brand")
  val brand: String? = null,
  @SerializedName("image")
  val image: ApiImageUrls? = null,
  @SerializedName("rating")
  val rating: Double? = null,
  @SerializedName("review_count")
  val reviewCount: Int? = null,
  @SerializedName("url")
  val url: String? = null,
  @SerializedName("price_details")
  val priceDetails: ApiPriceDetails? = null,
  @SerializedName("extra_product_requirements")
  val extraProductRequirements: ApiExtraProductRequirements? = null
)
