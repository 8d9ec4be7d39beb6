/*
 * Holds one product record decoded from JSON by Gson, with each property bound to a snake_case key
 * through @SerializedName. Only id and genericProductId are required by the constructor, and every
 * other field is nullable or has a default, so Kotlin callers can build a record from those two
 * values. Prices live in the nested ApiHeroProductPrice, beside separate price details, offers,
 * callouts, badge and tracking objects.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiHeroProduct(
    @SerializedName("id") val id: Int,
    @SerializedName("available_on_babylist") val availableOnBabylist: Boolean? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("callouts") val callouts: List<ApiCallout> = emptyList(),
    @SerializedName("primary_category_title") val primaryCategoryTitle: String? = null,
    @SerializedName("image_urls") val imageUrls: ApiImageUrls? = null,
    @SerializedName("is_cash_fund") val isCashFund: Boolean? = null,
    @SerializedName("is_crowd_fund") val isCrowdFund: Boolean? = null,
    @SerializedName("is_sponsored") val isSponsored: Boolean? = null,
    @SerializedName("generic_product_id") val genericProductId: Int,
    @SerializedName("merchandising_message") val merchandisingMessage: String? = null,
    @SerializedName("offers") val offers: List<ApiBabylistOnlyOffer> = emptyList(),
    @SerializedName("price") val price: ApiHeroProductPrice? = null,
    @SerializedName("price_details") val priceDetails: ApiPriceDetails? = null,
    @SerializedName("product_badge") val productBadge: ApiProductBadge? = null,
    @SerializedName("product_options_cta") val productOptionsCta: String? = null,
    @SerializedName("product_title") val productTitle: String? = null,
    @SerializedName("fsa_hsa_eligible") val fsaHsaEligible: Boolean = false,
    @SerializedName("product_type") val productType: String? = null,
    @SerializedName("rating") val rating: Double? = null,
    @SerializedName("review_count") val reviewCount: Int? = null,
    @SerializedName("show_purchase_quantity_limit") val showPurchaseQuantityLimit: Boolean? = null,
    @SerializedName("short_title") val shortTitle: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("similarity_type") val similarityType: String? = null,
    @SerializedName("koddi_tracking") val koddiTracking: ApiKoddiTracking? = null,
) {
    // Keeps msrp, current, min and max as optional Doubles, so both a single price and a
    // min-to-max range fit.
    data class ApiHeroProductPrice(
        @SerializedName("msrp") val msrp: Double? = null,
        @SerializedName("current") val current: Double? = null,
        @SerializedName("min") val min: Double? = null,
        @SerializedName("max") val max: Double? = null,
    )
}
