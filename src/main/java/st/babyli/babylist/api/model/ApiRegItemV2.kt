/*
 * Describes one registry item as read from the API. Gson fills it from JSON: each @SerializedName
 * maps a snake_case key onto a camelCase property, and properties without the annotation use their
 * own name as the key. Nested objects and lists use their own model types, and itemType uses
 * RegItemType. Every property has a default, so a key missing from the response leaves that
 * default in place.
 */
package st.babyli.babylist.api.model

import st.babyli.babylist.model.registry.RegItemType
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null except reservations, which defaults to an empty list, so callers
 * must handle absent values. Several properties differ from their keys, such as isPrivate for
 * "private", and isSecondhandEligible and isOpenToSecondhand for "preloved_eligible" and
 * "preloved_allowed". Renaming these leaves the format unchanged, while renaming an unannotated
 * property such as note or store changes the key Gson reads. The price and msrp values are
 * strings, but the funded, unredeemed and goal amounts are doubles.
 */
data class ApiRegItemV2(
    val id: Int? = null,
    @SerializedName("added_by_collaborator_name") val addedByCollaboratorName: String? = null,
    @SerializedName("can_change_category") val canChangeCategory: Boolean? = null,
    @SerializedName("can_enable_group_gift") val canEnableGroupGift: Boolean? = null,
    @SerializedName("category_id") val categoryId: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("description_url") val descriptionUrl: String? = null,
    @SerializedName("display_url") val displayUrl: String? = null,
    @SerializedName("funded_amount") val fundedAmount: Double? = null,
    @SerializedName("funds_unredeemed_amount") val fundsUnredeemedAmount: Double? = null,
    @SerializedName("goal_amount") val goalAmount: Double? = null,
    @SerializedName("group_gifting_disabled_message") val groupGiftingDisabledMessage: String? = null,
    @SerializedName("has_savings") val hasSavings: Boolean? = null,
    @SerializedName("image_urls") val imageUrls: ApiImageUrls? = null,
    @SerializedName("is_active") val isActive: Boolean? = null,
    @SerializedName("is_available_on_babylist") val isAvailableOnBabylist: Boolean? = null,
    @SerializedName("is_babylist_product_discontinued") val isBabylistProductDiscontinued: Boolean? = null,
    @SerializedName("is_crowdfund") val isCrowdfund: Boolean? = null,
    @SerializedName("eligible_for_registry_discount") val isEligibleForRegistryDiscount: Boolean? = null,
    @SerializedName("is_favorite") val isFavorite: Boolean? = null,
    @SerializedName("is_on_sale") val isOnSale: Boolean? = null,
    @SerializedName("is_price_editable") val isPriceEditable: Boolean? = null,
    @SerializedName("is_title_editable") val isTitleEditable: Boolean? = null,
    @SerializedName("private") val isPrivate: Boolean? = null,
    @SerializedName("preloved_eligible") val isSecondhandEligible: Boolean? = null,
    @SerializedName("preloved_allowed") val isOpenToSecondhand: Boolean? = null,
    @SerializedName("item_type") val itemType: RegItemType? = null,
    val note: String? = null,
    @SerializedName("product_offers") val productOffers: List<ApiProductOffer>? = null,
    @SerializedName("product_brand") val productBrand: String? = null,
    @SerializedName("original_url") val originalUrl: String? = null,
    val position: Int? = null,
    @SerializedName("product_id") val productId: Int? = null,
    val price: String? = null,
    @SerializedName("price_details") val priceDetails: ApiPriceDetails? = null,
    val msrp: String? = null,
    @SerializedName("reserved_message") val reservedMessage: String? = null,
    @SerializedName("show_group_gift_toggle") val showGroupGiftToggle: Boolean? = null,
    val store: String? = null,
    val title: String? = null,
    @SerializedName("total_quantity") val totalQuantity: Int? = null,
    val reservations: List<ApiReservation> = emptyList(),
    @SerializedName("transition_replacement_product_id") val transitionReplacementProductId: Int? = null,
    @SerializedName("secondary_links") val secondaryLinks: List<ApiSecondaryLink>? = null,
    @SerializedName("similar_items") val similarItems: List<ApiRegistrySimilarItem>? = null,
    @SerializedName("stock_status") val stockStatus: ApiProductOfferStockStatus? = null,
    @SerializedName("banner_callout") val bannerCallout: ApiBannerCallout? = null,
    @SerializedName("savings_fund_id") val savingsFundId: Int? = null
)
