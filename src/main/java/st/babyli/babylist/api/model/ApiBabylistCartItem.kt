/*
 * Maps one cart item from a JSON response onto Kotlin properties through Gson, pairing each
 * snake_case key with a property by its SerializedName annotation. Because every constructor
 * parameter has a default, Kotlin also generates a no-argument constructor, so keys absent from
 * the JSON keep these defaults: null for most fields and an empty list for callouts.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys only by the annotation strings, so properties can be renamed freely, as
 * isFsaHsaEligible already differs from "fsa_hsa_eligible", but editing a string breaks the
 * mapping. giftCardAmounts and bundleComponents are typed List<Any>, so Gson fills them with
 * untyped values, such as Double for numbers and maps for objects.
 */
data class ApiBabylistCartItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("can_purchase_with_user_credit") val canPurchaseWithUserCredit: Boolean? = null,
    @SerializedName("callouts") val callouts: List<ApiCallout> = listOf(),
    @SerializedName("created_at_s") val createdAtS: Int? = null,
    @SerializedName("has_shipping_surcharge") val hasShippingSurcharge: Boolean? = null,
    @SerializedName("gtin") val gtin: String? = null,
    @SerializedName("product_id") val productId: Int? = null,
    @SerializedName("image_thumbnail_url") val imageThumbnailUrl: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("is_electronic_gift_card") val isElectronicGiftCard: Boolean? = null,
    @SerializedName("is_eligible_for_free_shipping") val isEligibleForFreeShipping: Boolean? = null,
    @SerializedName("is_eligible_for_registry_discount") val isEligibleForRegistryDiscount: Boolean? = null,
    @SerializedName("fsa_hsa_eligible") val isFsaHsaEligible: Boolean? = null,
    @SerializedName("is_gift_card") val isGiftCard: Boolean? = null,
    @SerializedName("is_taxable") val isTaxable: Boolean? = null,
    @SerializedName("is_available") val isAvailable: Boolean? = null,
    @SerializedName("allows_availability_subscription") val allowsAvailabilitySubscription: Boolean? = null,
    @SerializedName("gift_card_amounts") val giftCardAmounts: List<Any>? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("quantity_limit") val quantityLimit: Int? = null,
    @SerializedName("extended_delivery_time_message") val extendedDeliveryTimeMessage: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("bundle_components") val bundleComponents: List<Any>? = null,
    @SerializedName("product") val product: ApiProductV2? = null,
    @SerializedName("price_details") val priceDetails: ApiPriceDetails? = null,
    @SerializedName("applied_discount") val appliedDiscount: ApiAppliedDiscount? = null,
)
