package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Only id and genericProductId have no defaults, so both must always be supplied. Every other
 * field falls back to null, an empty list, or false for fsaHsaEligible, so callers must handle
 * each one being absent.
 */
data class ApiHeroProduct(
    @z0f("id") val id: Int,
    @z0f("available_on_babylist") val availableOnBabylist: Boolean? = null,
    @z0f("brand") val brand: String? = null,
    @z0f("callouts") val callouts: List<ApiCallout> = emptyList(),
    @z0f("primary_category_title") val primaryCategoryTitle: String? = null,
    @z0f("image_urls") val imageUrls: ApiImageUrls? = null,
    @z0f("is_cash_fund") val isCashFund: Boolean? = null,
    @z0f("is_crowd_fund") val isCrowdFund: Boolean? = null,
    @z0f("is_sponsored") val isSponsored: Boolean? = null,
    @z0f("generic_product_id") val genericProductId: Int,
    @z0f("merchandising_message") val merchandisingMessage: String? = null,
    @z0f("offers") val offers: List<ApiBabylistOnlyOffer> = emptyList(),
    @z0f("price") val price: ApiHeroProductPrice? = null,
    @z0f("price_details") val priceDetails: ApiPriceDetails? = null,
    @z0f("product_badge") val productBadge: ApiProductBadge? = null,
    @z0f("product_options_cta") val productOptionsCta: String? = null,
    @z0f("product_title") val productTitle: String? = null,
    @z0f("fsa_hsa_eligible") val fsaHsaEligible: Boolean = false,
    @z0f("product_type") val productType: String? = null,
    @z0f("rating") val rating: Double? = null,
    @z0f("review_count") val reviewCount: Int? = null,
    @z0f("show_purchase_quantity_limit") val showPurchaseQuantityLimit: Boolean? = null,
    @z0f("short_title") val shortTitle: String? = null,
    @z0f("title") val title: String? = null,
    @z0f("similarity_type") val similarityType: String? = null,
    @z0f("koddi_tracking") val koddiTracking: ApiKoddiTracking? = null,
) {
    // All four prices are optional and independent of each other. Nothing here enforces min <=
    // current <= max or ties them to msrp, so readers must null-check each value.
    data class ApiHeroProductPrice(
        @z0f("msrp") val msrp: Double? = null,
        @z0f("current") val current: Double? = null,
        @z0f("min") val min: Double? = null,
        @z0f("max") val max: Double? = null,
    )
}
