package st.babyli.babylist.api.model

import st.babyli.babylist.model.registry.RegItemType
import unnamed.z0f

/**
 * Every field defaults to null, so an instance can be built with any subset of values, and null
 * means "not given" rather than false, zero or empty. Only reservations defaults to an empty list
 * and is never null. Several annotation strings differ from their property names, such as
 * "private" for isPrivate and "preloved_allowed" for isOpenToSecondhand, so renaming a property
 * leaves its string unchanged. price and msrp are strings, while the funded, unredeemed and goal
 * amounts are doubles.
 */
data class ApiRegItemV2(
    val id: Int? = null,
    @z0f("added_by_collaborator_name") val addedByCollaboratorName: String? = null,
    @z0f("can_change_category") val canChangeCategory: Boolean? = null,
    @z0f("can_enable_group_gift") val canEnableGroupGift: Boolean? = null,
    @z0f("category_id") val categoryId: Int? = null,
    @z0f("created_at") val createdAt: String? = null,
    @z0f("description_url") val descriptionUrl: String? = null,
    @z0f("display_url") val displayUrl: String? = null,
    @z0f("funded_amount") val fundedAmount: Double? = null,
    @z0f("funds_unredeemed_amount") val fundsUnredeemedAmount: Double? = null,
    @z0f("goal_amount") val goalAmount: Double? = null,
    @z0f("group_gifting_disabled_message") val groupGiftingDisabledMessage: String? = null,
    @z0f("has_savings") val hasSavings: Boolean? = null,
    @z0f("image_urls") val imageUrls: ApiImageUrls? = null,
    @z0f("is_active") val isActive: Boolean? = null,
    @z0f("is_available_on_babylist") val isAvailableOnBabylist: Boolean? = null,
    @z0f("is_babylist_product_discontinued") val isBabylistProductDiscontinued: Boolean? = null,
    @z0f("is_crowdfund") val isCrowdfund: Boolean? = null,
    @z0f("eligible_for_registry_discount") val isEligibleForRegistryDiscount: Boolean? = null,
    @z0f("is_favorite") val isFavorite: Boolean? = null,
    @z0f("is_on_sale") val isOnSale: Boolean? = null,
    @z0f("is_price_editable") val isPriceEditable: Boolean? = null,
    @z0f("is_title_editable") val isTitleEditable: Boolean? = null,
    @z0f("private") val isPrivate: Boolean? = null,
    @z0f("preloved_eligible") val isSecondhandEligible: Boolean? = null,
    @z0f("preloved_allowed") val isOpenToSecondhand: Boolean? = null,
    @z0f("item_type") val itemType: RegItemType? = null,
    val note: String? = null,
    @z0f("product_offers") val productOffers: List<ApiProductOffer>? = null,
    @z0f("product_brand") val productBrand: String? = null,
    @z0f("original_url") val originalUrl: String? = null,
    val position: Int? = null,
    @z0f("product_id") val productId: Int? = null,
    val price: String? = null,
    @z0f("price_details") val priceDetails: ApiPriceDetails? = null,
    val msrp: String? = null,
    @z0f("reserved_message") val reservedMessage: String? = null,
    @z0f("show_group_gift_toggle") val showGroupGiftToggle: Boolean? = null,
    val store: String? = null,
    val title: String? = null,
    @z0f("total_quantity") val totalQuantity: Int? = null,
    val reservations: List<ApiReservation> = emptyList(),
    @z0f("transition_replacement_product_id") val transitionReplacementProductId: Int? = null,
    @z0f("secondary_links") val secondaryLinks: List<ApiSecondaryLink>? = null,
    @z0f("similar_items") val similarItems: List<ApiRegistrySimilarItem>? = null,
    @z0f("stock_status") val stockStatus: ApiProductOfferStockStatus? = null,
    @z0f("banner_callout") val bannerCallout: ApiBannerCallout? = null,
    @z0f("savings_fund_id") val savingsFundId: Int? = null
)
