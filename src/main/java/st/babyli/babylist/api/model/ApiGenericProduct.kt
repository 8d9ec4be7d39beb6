package st.babyli.babylist.api.model

import st.babyli.babylist.model.catalog.PdpType
import com.google.gson.JsonObject
import unnamed.z0f

/**
 * Every field has a default, so an instance can be built with no arguments. All default to null
 * except fsaHsaEligible, which defaults to false, so readers must handle null everywhere else.
 */
data class ApiGenericProduct(
  @z0f("id")
  val id: Int? = null,
  @z0f("slug")
  val slug: String? = null,
  @z0f("name")
  val name: String? = null,
  @z0f("short_name")
  val shortName: String? = null,
  @z0f("image")
  val image: ApiGenericProductImage? = null,
  @z0f("fsa_hsa_eligible")
  val fsaHsaEligible: Boolean = false,
  @z0f("videos")
  val videos: List<ApiGenericProductVideo>? = null,
  @z0f("attributes")
  val attributes: JsonObject? = null,
  @z0f("active_product_id")
  val activeProductId: Int? = null,
  @z0f("products")
  val products: Map<String, ApiProductV3>? = null,
  @z0f("rating")
  val rating: Double? = null,
  @z0f("review_count")
  val reviewCount: Int? = null,
  @z0f("brand")
  val brand: String? = null,
  @z0f("brand_id")
  val brandId: Int? = null,
  @z0f("brand_page_url")
  val brandPageUrl: String? = null,
  @z0f("seo_url")
  val seoUrl: String? = null,
  @z0f("seo_title")
  val seoTitle: String? = null,
  @z0f("show_babylist_health_cta")
  val showBabylistHealthCta: Boolean? = null,
  @z0f("babylist_health_cta_product_type")
  val babylistHealthCtaProductType: BabylistHealthCtaProductType? = null,
  @z0f("categories")
  val categories: List<ApiGenericProductCategory>? = null,
  @z0f("details")
  val details: ApiGenericProductDetails? = null,
  @z0f("price")
  val price: ApiProductPrice? = null,
  @z0f("price_details")
  val priceDetails: ApiPriceDetails? = null,
  @z0f("reviews")
  val reviews: List<ApiGenericProductReview>? = null,
  @z0f("pdp_type")
  val pdpType: PdpType? = null,
  @z0f("related_assortments")
  val relatedAssortments: ApiProductAssortments? = null,
) {
  data class ApiGenericProductCategory(
    @z0f("title")
    val title: String? = null,
    @z0f("url_slug")
    val urlSlug: String? = null
  )

  // All fields are typed as plain String, including specs and comparisonSpecs, so any structure in
  // them is left to the reader.
  data class ApiGenericProductDetails(
    @z0f("url")
    val url: String? = null,
    @z0f("description")
    val description: String? = null,
    @z0f("specs")
    val specs: String? = null,
    @z0f("highlight")
    val highlight: String? = null,
    @z0f("summary")
    val summary: String? = null,
    @z0f("comparison_specs")
    val comparisonSpecs: String? = null,
  )

  // The two URLs are independent and either may be null without the other.
  data class ApiGenericProductImage(
    @z0f("url")
    val url: String? = null,
    @z0f("thumbnail_url")
    val thumbnailUrl: String? = null,
  )

  data class ApiGenericProductVideo(
    @z0f("url")
    val url: String? = null
  )
}
