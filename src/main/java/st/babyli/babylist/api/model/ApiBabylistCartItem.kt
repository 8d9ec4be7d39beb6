package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every property has a default, so the class can be built with no arguments and any field left
 * unset stays null. The one exception is callouts, which defaults to an empty list, so callers can
 * iterate it without a null check. Being a data class, equality and copy() cover all listed
 * properties, id and uuid included.
 */
data class ApiBabylistCartItem(
    @z0f("id") val id: Int? = null,
    @z0f("can_purchase_with_user_credit") val canPurchaseWithUserCredit: Boolean? = null,
    @z0f("callouts") val callouts: List<ApiCallout> = listOf(),
    @z0f("created_at_s") val createdAtS: Int? = null,
    @z0f("has_shipping_surcharge") val hasShippingSurcharge: Boolean? = null,
    @z0f("gtin") val gtin: String? = null,
    @z0f("product_id") val productId: Int? = null,
    @z0f("image_thumbnail_url") val imageThumbnailUrl: String? = null,
    @z0f("image_url") val imageUrl: String? = null,
    @z0f("is_electronic_gift_card") val isElectronicGiftCard: Boolean? = null,
    @z0f("is_eligible_for_free_shipping") val isEligibleForFreeShipping: Boolean? = null,
    @z0f("is_eligible_for_registry_discount") val isEligibleForRegistryDiscount: Boolean? = null,
    @z0f("fsa_hsa_eligible") val isFsaHsaEligible: Boolean? = null,
    @z0f("is_gift_card") val isGiftCard: Boolean? = null,
    @z0f("is_taxable") val isTaxable: Boolean? = null,
    @z0f("is_available") val isAvailable: Boolean? = null,
    @z0f("allows_availability_subscription") val allowsAvailabilitySubscription: Boolean? = null,
    @z0f("gift_card_amounts") val giftCardAmounts: List<Any>? = null,
    @z0f("name") val name: String? = null,
    @z0f("price") val price: Double? = null,
    @z0f("quantity") val quantity: Int? = null,
    @z0f("quantity_limit") val quantityLimit: Int? = null,
    @z0f("extended_delivery_time_message") val extendedDeliveryTimeMessage: String? = null,
    @z0f("uuid") val uuid: String? = null,
    @z0f("bundle_components") val bundleComponents: List<Any>? = null,
    @z0f("product") val product: ApiProductV2? = null,
    @z0f("price_details") val priceDetails: ApiPriceDetails? = null,
    @z0f("applied_discount") val appliedDiscount: ApiAppliedDiscount? = null,
)
