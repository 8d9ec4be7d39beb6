/*
 * Gson model of a cart: its items, registry discount eligibility and use, offer counts and
 * summaries, callouts, savings and the applied total.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a missing key leaves it null rather than
 * false, zero or empty; offersSavings is read from the babylist_shop_offers_savings key, not one
 * matching its own name.
 */
data class ApiBabylistCart(

    @SerializedName("apply_registry_discount")
    val applyRegistryDiscount: Boolean? = null,
    @SerializedName("items")
    val items: List<ApiBabylistCartItem>? = null,
    @SerializedName("is_eligible_for_registry_discount")
    val isEligibleForRegistryDiscount: Boolean? = null,

    @SerializedName("registry_discount_usage_message")
    val registryDiscountUsageMessage: String? = null,
    @SerializedName("cart_summary_callouts")
    val cartSummaryCallouts: List<ApiCartCallout>? = null,
    @SerializedName("applied_offers_count")
    val appliedOffersCount: Int? = null,
    @SerializedName("available_offers_count")
    val availableOffersCount: Int? = null,

    @SerializedName("available_offers")
    val availableOffers: List<ApiCartAvailableOfferSummary>? = null,

    @SerializedName("babylist_shop_offers_savings")
    val offersSavings: Double? = null,

    @SerializedName("total_savings")
    val totalSavings: Double? = null,
    @SerializedName("registry_discount_savings")
    val registryDiscountSavings: Double? = null,

    @SerializedName("applied_total")
    val appliedTotal: Double? = null
)
