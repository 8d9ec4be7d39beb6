/*
 * Holds one registry item as decoded from JSON by Gson, with nested models for images, offers,
 * prices, reservations, the product and an add-next recommendation. Most properties are nullable
 * and default to null, so a key missing from the payload leaves the property null rather than
 * failing to decode.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.model.registry.RegItemType
import st.babyli.babylist.service.response.ApiAddNextRecommendation

data class ApiRegItem(
    val id: Int? = null,
    @SerializedName("added_by_collaborator_name")
    val addedByCollaboratorName: String? = null,
    @SerializedName("can_enable_group_gift")
    val canEnableGroupGift: Boolean? = null,
    @SerializedName("category_id")
    val categoryId: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("description_url")
    val descriptionUrl: String? = null,
    @SerializedName("display_url")
    val displayUrl: String? = null,
    @SerializedName("funded_amount")
    val fundedAmount: Double? = null,
    @SerializedName("goal_amount")
    val goalAmount: Double? = null,
    @SerializedName("group_gifting_disabled_message")
    val groupGiftingDisabledMessage: String? = null,
    @SerializedName("image_urls")
    val imageUrls: ApiImageUrls? = null,
    @SerializedName("is_active")
    val isActive: Boolean? = null,
    @SerializedName("is_available_on_babylist")
    val isAvailableOnBabylist: Boolean? = null,
    @SerializedName("is_babylist_product_discontinued")
    val isBabylistProductDiscontinued: Boolean? = null,
    @SerializedName("is_crowdfund")
    val isCrowdfund: Boolean? = null,
    @SerializedName("eligible_for_registry_discount")
    val isEligibleForRegistryDiscount: Boolean? = null,
    @SerializedName("is_favorite")
    val isFavorite: Boolean? = null,
    @SerializedName("is_on_sale")
    val isOnSale: Boolean? = null,
    @SerializedName("is_price_editable")
    val isPriceEditable: Boolean? = null,
    @SerializedName("is_title_editable")
    val isTitleEditable: Boolean? = null,
    @SerializedName("private")
    val isPrivate: Boolean? = null,
    @SerializedName("preloved_eligible")
    val isSecondhandEligible: Boolean? = null,
    @SerializedName("preloved_allowed")
    val isOpenToSecondhand: Boolean? = null,
    @SerializedName("item_type")
    val itemType: RegItemType? = null,
    @SerializedName("needed_message")
    val neededMessage: String? = null,
    val note: String? = null,
    @SerializedName("product_offers")
    val productOffers: List<ApiProductOffer>? = null,
    @SerializedName("original_url")
    val originalUrl: String? = null,
    val position: Int? = null,
    @SerializedName("product_id")
    val productId: Int? = null,
    val price: String? = null,
    @SerializedName("price_details")
    val priceDetails: ApiPriceDetails? = null,
    val msrp: String? = null,
    @SerializedName("reserved_message")
    val reservedMessage: String? = null,
    @SerializedName("show_group_gift_toggle")
    val showGroupGiftToggle: Boolean? = null,
    val store: String? = null,
    val title: String? = null,
    @SerializedName("total_quantity")
    val totalQuantity: Int? = null,
    val reservations: List<ApiReservation> = emptyList(),
    @SerializedName("product")
    val product: ApiProductV2? = null,
    @SerializedName("secondary_links")
    val secondaryLinks: List<ApiSecondaryLink>? = null,
    @SerializedName("add_next_recommendation")
    val addNextRecommendation: ApiAddNextRecommendation? = null
)
