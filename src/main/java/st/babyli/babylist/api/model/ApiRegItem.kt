package st.babyli.babylist.api.model

import S9.b_2
import st.babyli.babylist.model.registry.RegItemType
import st.babyli.babylist.service.response.ApiAddNextRecommendation

/**
 * Every property has a default, so an instance can be built with no arguments and any field may be
 * absent. The one exception is reservations, which defaults to an empty list and is never null, so
 * it can be iterated directly. productOffers and secondaryLinks are nullable and need a null
 * check. Nullable Booleans have three states, so callers must choose what null means. price and
 * msrp are Strings, unlike the Double amounts, so arithmetic on them needs parsing first.
 */
data class ApiRegItem(
    val id: Int? = null,
    @b_2("added_by_collaborator_name")
    val addedByCollaboratorName: String? = null,
    @b_2("can_enable_group_gift")
    val canEnableGroupGift: Boolean? = null,
    @b_2("category_id")
    val categoryId: Int? = null,
    @b_2("created_at")
    val createdAt: String? = null,
    @b_2("description_url")
    val descriptionUrl: String? = null,
    @b_2("display_url")
    val displayUrl: String? = null,
    @b_2("funded_amount")
    val fundedAmount: Double? = null,
    @b_2("goal_amount")
    val goalAmount: Double? = null,
    @b_2("group_gifting_disabled_message")
    val groupGiftingDisabledMessage: String? = null,
    @b_2("image_urls")
    val imageUrls: ApiImageUrls? = null,
    @b_2("is_active")
    val isActive: Boolean? = null,
    @b_2("is_available_on_babylist")
    val isAvailableOnBabylist: Boolean? = null,
    @b_2("is_babylist_product_discontinued")
    val isBabylistProductDiscontinued: Boolean? = null,
    @b_2("is_crowdfund")
    val isCrowdfund: Boolean? = null,
    @b_2("eligible_for_registry_discount")
    val isEligibleForRegistryDiscount: Boolean? = null,
    @b_2("is_favorite")
    val isFavorite: Boolean? = null,
    @b_2("is_on_sale")
    val isOnSale: Boolean? = null,
    @b_2("is_price_editable")
    val isPriceEditable: Boolean? = null,
    @b_2("is_title_editable")
    val isTitleEditable: Boolean? = null,
    @b_2("private")
    val isPrivate: Boolean? = null,
    @b_2("preloved_eligible")
    val isSecondhandEligible: Boolean? = null,
    @b_2("preloved_allowed")
    val isOpenToSecondhand: Boolean? = null,
    @b_2("item_type")
    val itemType: RegItemType? = null,
    @b_2("needed_message")
    val neededMessage: String? = null,
    val note: String? = null,
    @b_2("product_offers")
    val productOffers: List<ApiProductOffer>? = null,
    @b_2("original_url")
    val originalUrl: String? = null,
    val position: Int? = null,
    @b_2("product_id")
    val productId: Int? = null,
    val price: String? = null,
    @b_2("price_details")
    val priceDetails: ApiPriceDetails? = null,
    val msrp: String? = null,
    @b_2("reserved_message")
    val reservedMessage: String? = null,
    @b_2("show_group_gift_toggle")
    val showGroupGiftToggle: Boolean? = null,
    val store: String? = null,
    val title: String? = null,
    @b_2("total_quantity")
    val totalQuantity: Int? = null,
    val reservations: List<ApiReservation> = emptyList(),
    @b_2("product")
    val product: ApiProductV2? = null,
    @b_2("secondary_links")
    val secondaryLinks: List<ApiSecondaryLink>? = null,
    @b_2("add_next_recommendation")
    val addNextRecommendation: ApiAddNextRecommendation? = null
)
