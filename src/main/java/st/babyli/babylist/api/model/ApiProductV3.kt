package st.babyli.babylist.api.model

import com.google.gson.JsonObject
import unnamed.z0f

/**
 * A model of a product.
 */
data class ApiProductV3 (
        @z0f("id") val id: Int? = null,
        @z0f("created_at") val createdAt: String? = null,
        @z0f("allow_availability_subscription") val allowAvailabilitySubscription: Boolean? = null,
        @z0f("approved") val approved: Boolean? = null,

        @z0f("attributes") val attributes: JsonObject? = null,
        @z0f("available_on_babylist") val availableOnBabylist: Boolean? = null,
        @z0f("babylist_merchandise_not_in_stock") val babylistMerchandiseNotInStock: Boolean? = null,
        @z0f("eligible_for_deferred_payment") val eligibleForDeferredPayment: Boolean? = null,
        @z0f("fsa_hsa_eligible") val fsaHsaEligible: Boolean? = null,
        @z0f("images") val images: List<ApiProductV3Image>? = null,


        @z0f("is_cash_fund") val isCashFund: Boolean? = null,
        @z0f("is_crowdfund") val isCrowdfund: Boolean? = null,
        @z0f("is_electronic_gift_card") val isElectronicGiftCard: Boolean? = null,
        @z0f("is_eligible_for_registry_discount") val isEligibleForRegistryDiscount: Boolean? = null,
        @z0f("is_gift_card") val isGiftCard: Boolean? = null,
        @z0f("gift_card_options") val giftCardOptions: List<Any>? = null,
        @z0f("is_favor") val isFavor: Boolean? = null,
        @z0f("gtin") val gtin: String? = null,

        @z0f("merchandising_message") val merchandisingMessage: String? = null,
        @z0f("name") val name: String? = null,
        @z0f("seo_title") val seoTitle: String? = null,
        @z0f("seo_description") val seoDescription: String? = null,
        @z0f("other_buying_options") val otherBuyingOptions: List<ApiOtherBuyingOption>? = null,
        @z0f("price") val price: ApiProductPrice? = null,
        @z0f("price_details") val priceDetails: ApiPriceDetails? = null,
        @z0f("product_type") val productType: ProductType? = null,
        @z0f("purchase_quantity_limit") val purchaseQuantityLimit: Int? = null,
        @z0f("extended_delivery_time_message") val extendedDeliveryTimeMessage: String? = null,

        @z0f("show_purchase_quantity_limit") val showPurchaseQuantityLimit: Boolean? = null,
        @z0f("block_shipments_to_non_contiguous_states") val blockShipmentsToNonContiguousStates: Boolean? = null,
        @z0f("has_shipping_surcharge") val hasShippingSurcharge: Boolean? = null,

        @z0f("turnto_sku") val turntoSku: String? = null,
        @z0f("callouts") val callouts: List<ApiCallout> = emptyList(),
        @z0f("review_submission_url") val reviewSubmissionUrl: String? = null,
        @z0f("stock_status") val stockStatus: ApiProductOfferStockStatus? = null,
        @z0f("promo_code_description") val promoCodeCallout: ApiPromoCodeCallout? = null,
        @z0f("transition_replacement_product_id") val transitionReplacementProductId: Int? = null,
        @z0f("banner_callout") val bannerCallout: ApiBannerCallout? = null
) {

    // Each constant is paired with a lowercase string in its @z0f annotation, so a new constant
    // needs its own annotation. The productType property defaults to null.
    enum class ProductType {
        @z0f("digital")
        DIGITAL,
        @z0f("virtual_service_fee")
        VIRTUAL_SERVICE_FEE,
        @z0f("external")
        EXTERNAL,
        @z0f("drop_ship")
        DROP_SHIP,
        @z0f("drop_ship_edi")
        DROP_SHIP_EDI,
        @z0f("favor")
        FAVOR,
        @z0f("group_gift_contribution")
        GROUP_GIFT_CONTRIBUTION,
        @z0f("inventory")
        INVENTORY,
        @z0f("hello_baby_box")
        HELLO_BABY_BOX,
        /**
         * The annotated string differs from the constant name here, unlike the other constants, so
         * renaming FROM_REG_ITEM leaves "generated_from_reg_item" unchanged.
         */
        @z0f("generated_from_reg_item")
        FROM_REG_ITEM,
        @z0f("physical_gift_card")
        PHYSICAL_GIFT_CARD,
        @z0f("universal")
        UNIVERSAL,
        @z0f("virtual_bundle")
        VIRTUAL_BUNDLE

    }

    // All four fields default to null, so any one of the URLs may be missing while the others are
    // present.
    data class ApiProductV3Image (
            @z0f("large_url") val largeUrl: String? = null,
            @z0f("url") val url: String? = null,
            @z0f("thumbnail_url") val thumbnailUrl: String? = null,
            @z0f("title") val title: String? = null
    )

    // Several property names differ from their annotated keys: promoCode pairs with "code",
    // ctaText with "cta_link_text" and ctaUrl with "link_url".
    data class ApiPromoCodeCallout (
            @z0f("code") val promoCode: String? = null,
            @z0f("title") val title: String? = null,
            @z0f("text") val text: String? = null,
            @z0f("cta_link_text") val ctaText: String? = null,
            @z0f("link_url") val ctaUrl: String? = null
    )

    // Price here is a plain Double, not the ApiProductPrice used on the product itself; every
    // field defaults to null and may be absent independently.
    data class ApiOtherBuyingOption(
            @z0f("price") val price: Double? = null,
            @z0f("store") val store: String? = null,
            @z0f("store_display_name") val storeDisplayName: String? = null,
            @z0f("store_icon_name") val storeIconName: String? = null,
            @z0f("url") val url: String? = null
    )
}
