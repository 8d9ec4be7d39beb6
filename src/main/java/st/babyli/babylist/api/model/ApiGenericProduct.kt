/*
 * Holds the JSON shape of a generic product response so Gson can map it into one data class with
 * four nested value types for categories, details, image and videos. Each property is bound to its
 * JSON key by @SerializedName, so the Kotlin names can change freely but the annotation strings
 * must match the payload.
 */
package st.babyli.babylist.api.model

import st.babyli.babylist.model.catalog.PdpType
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor on
 * the JVM; Gson can use it, and keys absent from the JSON keep these defaults. fsaHsaEligible is
 * the only non-nullable field, defaulting to false, so callers need no null check for it.
 * attributes stays a raw JsonObject, and products is a string-keyed map of ApiProductV3 entries.
 */
data class ApiGenericProduct(
  @SerializedName("id")
  val id: Int? = null,
  @SerializedName("slug")
  val slug: String? = null,
  @SerializedName("name")
  val name: String? = null,
  @SerializedName("short_name")
  val shortName: String? = null,
  @SerializedName("image")
  val image: ApiGenericProductImage? = null,
  @SerializedName("fsa_hsa_eligible")
  val fsaHsaEligible: Boolean = false,
  @SerializedName("videos")
  val videos: List<ApiGenericProductVideo>? = null,
  @SerializedName("attributes")
  val attributes: JsonObject? = null,
  @SerializedName("active_product_id")
  val activeProductId: Int? = null,
  @SerializedName("products")
  val products: Map<String, ApiProductV3>? = null,
  @SerializedName("rating")
  val rating: Double? = null,
  @SerializedName("review_count")
  val reviewCount: Int? = null,
  @SerializedName("brand")
  val brand: String? = null,
  @SerializedName("brand_id")
  val brandId: Int? = null,
  @SerializedName("brand_page_url")
  val brandPageUrl: String? = null,
  @SerializedName("seo_url")
  val seoUrl: String? = null,
  @SerializedName("seo_title")
  val seoTitle: String? = null,
  @SerializedName("show_babylist_health_cta")
  val showBabylistHealthCta: Boolean? = null,
  @SerializedName("babylist_health_cta_product_type")
  val babylistHealthCtaProductType: BabylistHealthCtaProductType? = null,
  @SerializedName("categories")
  val categories: List<ApiGenericProductCategory>? = null,
  @SerializedName("details")
  val details: ApiGenericProductDetails? = null,
  @SerializedName("price")
  val price: ApiProductPrice? = null,
  @SerializedName("price_details")
  val priceDetails: ApiPriceDetails? = null,
  @SerializedName("reviews")
  val reviews: List<ApiGenericProductReview>? = null,
  @SerializedName("pdp_type")
  val pdpType: PdpType? = null,
  @SerializedName("related_assortments")
  val relatedAssortments: ApiProductAssortments? = null,
) {
  // Category entry pairing a display title with its URL slug; both may be null.
  data class ApiGenericProductCategory(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("url_slug")
    val urlSlug: String? = null
  )

  // Text sections of the product page; each arrives as a plain string and may be null.
  data class ApiGenericProductDetails(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("specs")
    val specs: String? = null,
    @SerializedName("highlight")
    val highlight: String? = null,
    @SerializedName("summary")
    val summary: String? = null,
    @SerializedName("comparison_specs")
    val comparisonSpecs: String? = null,
  )

  // Full-size and thumbnail image URLs, each independently nullable.
  data class ApiGenericProductImage(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String? = null,
  )

  // One video reference carrying only a nullable URL.
  data class ApiGenericProductVideo(
    @SerializedName("url")
    val url: String? = null
  )
}
