/*
 * Holds one product decoded by Gson from JSON, with each property bound to a snake_case key
 * through @SerializedName. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor. As a result, keys missing from the JSON keep their defaults: null for
 * every property except callouts, which starts as an empty list. The attributes property stays a
 * raw JsonObject tree, and giftCardOptions is typed List<Any>, so Gson fills it with its generic
 * maps, lists, numbers and strings. Nested classes model the product type, images, the promo code
 * callout and other buying options.
 */
package st.babyli.babylist.api.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A model of a product.
 */
data class ApiProductV3 (
        @SerializedName("id") val id: Int? = null,
        @SerializedName("created_at") val createdAt: String? = null,
        @SerializedName("allow_availability_subscription") val allowAvailabilitySubscription: Boolean? = null,
        @SerializedName("approved") val approved: Boolean? = null,

        @SerializedName("attributes") val attributes: JsonObject? = null,
        @SerializedName("available_on_babylist") val availableOnBabylist: Boolean? = null,
        @SerializedName("babylist_merchandise_not_in_stock") val babylistMerchandiseNotInStock: Boolean? = null,
        @SerializedName("eligible_for_deferred_payment") val eligibleForDeferredPayment: Boolean? = null,
        @SerializedName("fsa_hsa_eligible") val fsaHsaEligible: Boolean? = null,
        @SerializedName("images") val images: List<ApiProductV3Image>? = null,


        @SerializedName("is_cash_fund") val isCashFund: Boolean? = null,
        @SerializedName("is_crowdfund") val isCrowdfund: Boolean? = null,
        @SerializedName("is_electronic_gift_card") val isElectronicGiftCard: Boolean? = null,
        @SerializedName("is_eligible_for_registry_discount") val isEligibleForRegistryDiscount: Boolean? = null,
        @SerializedName("is_gift_card") val isGiftCard: Boolean? = null,
        @SerializedName("gift_card_options") val giftCardOptions: List<Any>? = null,
        @SerializedName("is_favor") val isFavor: Boolean? = null,
        @SerializedName("gtin") val gtin: String? = null,

        @SerializedName("merchandising_message") val merchandisingMessage: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("seo_title") val seoTitle: String? = null,
        @SerializedName("seo_description") val seoDescription: String? = null,
        @SerializedName("other_buying_options") val otherBuyingOptions: List<ApiOtherBuyingOption>? = null,
        @SerializedName("price") val price: ApiProductPrice? = null,
        @SerializedName("price_details") val priceDetails: ApiPriceDetails? = null,
        @SerializedName("product_type") val productType: ProductType? = null,
        @SerializedName("purchase_quantity_limit") val purchaseQuantityLimit: Int? = null,
        @SerializedName("extended_delivery_time_message") val extendedDeliveryTimeMessage: String? = null,

        @SerializedName("show_purchase_quantity_limit") val showPurchaseQuantityLimit: Boolean? = null,
        @SerializedName("block_shipments_to_non_contiguous_states") val blockShipmentsToNonContiguousStates: Boolean? = null,
        @SerializedName("has_shipping_surcharge") val hasShippingSurcharge: Boolean? = null,

        @SerializedName("turnto_sku") val turntoSku: String? = null,
        @SerializedName("callouts") val callouts: List<ApiCallout> = emptyList(),
        @SerializedName("review_submission_url") val reviewSubmissionUrl: String? = null,
        @SerializedName("stock_status") val stockStatus: ApiProductOfferStockStatus? = null,
        @SerializedName("promo_code_description") val promoCodeCallout: ApiPromoCodeCallout? = null,
        @SerializedName("transition_replacement_product_id") val transitionReplacementProductId: Int? = null,
        @SerializedName("banner_callout") val bannerCallout: ApiBannerCallout? = null
) {

    // Each constant is paired with a lowercase string in its @SerializedName annotation, so a new constant
    // needs its own annotation. The productType property defaults to null.
    enum class ProductType {
        /**
         * Gson reads and writes these lowercase strings instead of the constant names. A
         * product_type string that matches no annotation decodes to null rather than throwing,
         * just as a missing key does.
         */
        @SerializedName("digital")
        DIGITAL,
        @SerializedName("virtual_service_fee")
        VIRTUAL_SERVICE_FEE,
        @SerializedName("external")
        EXTERNAL,
        @SerializedName("drop_ship")
        DROP_SHIP,
        @SerializedName("drop_ship_edi")
        DROP_SHIP_EDI,
        @SerializedName("favor")
        FAVOR,
        @SerializedName("group_gift_contribution")
        GROUP_GIFT_CONTRIBUTION,
        @SerializedName("inventory")
        INVENTORY,
        @SerializedName("hello_baby_box")
        HELLO_BABY_BOX,
        /**
         * This is the only constant whose name is not simply its JSON string in uppercase. Code
         * matching on the wire value "generated_from_reg_item" will not find FROM_REG_ITEM by
         * name.
         */
        @SerializedName("generated_from_reg_item")
        FROM_REG_ITEM,
        @SerializedName("physical_gift_card")
        PHYSICAL_GIFT_CARD,
        @SerializedName("universal")
        UNIVERSAL,
        @SerializedName("virtual_bundle")
        VIRTUAL_BUNDLE

    }

    // Describes one entry of the product's images list. Each of the three URLs is independently
    // nullable, and nothing here falls back from one size to another when a URL is absent.
    data class ApiProductV3Image (
            @SerializedName("large_url") val largeUrl: String? = null,
            @SerializedName("url") val url: String? = null,
            @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
            @SerializedName("title") val title: String? = null
    )

    // Filled from the parent's "promo_code_description" key, not from a key named after the class.
    // Three properties carry Kotlin names that differ from their JSON keys: code is promoCode,
    // cta_link_text is ctaText and link_url is ctaUrl. Renaming these properties leaves the keys
    // unchanged, since the annotations fix them.
    data class ApiPromoCodeCallout (
            @SerializedName("code") val promoCode: String? = null,
            @SerializedName("title") val title: String? = null,
            @SerializedName("text") val text: String? = null,
            @SerializedName("cta_link_text") val ctaText: String? = null,
            @SerializedName("link_url") val ctaUrl: String? = null
    )

    // Here price is a bare Double, unlike the product's own price, which is an ApiProductPrice
    // object. Code that compares the two must convert between them. The store and storeIconName
    // values are plain strings with no enum behind them.
    data class ApiOtherBuyingOption(
            @SerializedName("price") val price: Double? = null,
            @SerializedName("store") val store: String? = null,
            @SerializedName("store_display_name") val storeDisplayName: String? = null,
            @SerializedName("store_icon_name") val storeIconName: String? = null,
            @SerializedName("url") val url: String? = null
    )
}
