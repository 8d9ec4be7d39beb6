/*
 * Holds one registry item as it is read from or written to JSON by Gson, with the nested offer,
 * price, reservation, link, category and callout objects mapped by their own model classes. The
 * class has no logic: each JSON key is bound to one property through its SerializedName
 * annotation, so the Kotlin names can differ from the snake_case keys, such as img_url mapping to
 * imageUrl.
 */
package st.babyli.babylist.api.model

import st.babyli.babylist.model.registry.RegItemType
import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter is nullable and defaults to null, Kotlin also generates a
 * no-argument constructor, which Gson can use; any key absent from the payload, or sent as JSON
 * null, leaves its property null, so callers must handle null on every field. Renaming a Kotlin
 * property is harmless, but changing a SerializedName string changes which JSON key is read or
 * written. The list fields are null, not empty, when their key is missing. Being a data class, it
 * also gets equals, hashCode and copy over all of these properties.
 */
data class ApiRegItemV3(
  @SerializedName("id") val id: Int? = null,
  @SerializedName("title") val title: String? = null,
  @SerializedName("item_type") val itemType: RegItemType? = null,
  @SerializedName("added_by_text") val addedByText: String? = null,
  @SerializedName("added_via_babylist") val addedViaBabylist: Boolean? = null,
  @SerializedName("amount_contributed") val amountContributed: Double? = null,
  @SerializedName("can_add_directly_to_cart") val canAddDirectlyToCart: Boolean? = null,
  @SerializedName("can_change_category") val canChangeCategory: Boolean? = null,
  @SerializedName("can_enable_group_gift") val canEnableGroupGift: Boolean? = null,
  @SerializedName("category_id") val categoryId: Int? = null,
  @SerializedName("description") val description: String? = null,
  @SerializedName("eligible_for_registry_discount") val eligibleForRegistryDiscount: Boolean? = null,
  @SerializedName("external_registry") val externalRegistry: ApiExternalRegistry? = null,
  @SerializedName("funded_amount") val fundedAmount: Double? = null,
  @SerializedName("funds_unredeemed_amount") val fundsUnredeemedAmount: Double? = null,
  @SerializedName("goal_amount") val goalAmount: Double? = null,
  @SerializedName("group_gifting_disabled_message") val groupGiftingDisabledMessage: String? = null,
  @SerializedName("has_savings") val hasSavings: Boolean? = null,
  @SerializedName("img_url") val imageUrl: String? = null,
  @SerializedName("is_available_on_babylist") val isAvailableOnBabylist: Boolean? = null,
  @SerializedName("is_babylist_product_discontinued") val isBabylistProductDiscontinued: Boolean? = null,
  @SerializedName("is_crowdfund") val isCrowdfund: Boolean? = null,
  @SerializedName("is_favorite") val isFavorite: Boolean? = null,
  @SerializedName("is_price_editable") val isPriceEditable: Boolean? = null,
  @SerializedName("is_title_editable") val isTitleEditable: Boolean? = null,
  @SerializedName("offers") val offers: List<ApiProductOfferV3>? = null,
  @SerializedName("position") val position: Int? = null,
  @SerializedName("preloved_allowed") val prelovedAllowed: Boolean? = null,
  @SerializedName("preloved_eligible") val prelovedEligible: Boolean? = null,
  @SerializedName("price") val price: Double? = null,
  @SerializedName("price_details") val priceDetails: ApiPriceDetails? = null,
  @SerializedName("primary_offer_url") val primaryOfferUrl: String? = null,
  @SerializedName("private") val private: Boolean? = null,
  @SerializedName("product_gtin") val productGtin: String? = null,
  @SerializedName("product_id") val productId: Int? = null,
  @SerializedName("quantity") val quantity: Int? = null,
  @SerializedName("registry_checklist_categories") val registryChecklistCategories: List<ApiRegistryChecklistCategory>? = null,
  @SerializedName("registry_id") val registryId: Int? = null,
  @SerializedName("reservations") val reservations: List<ApiReservation>? = null,
  @SerializedName("secondary_links") val secondaryLinks: List<ApiSecondaryLink>? = null,
  @SerializedName("secondary_offers") val secondaryOffers: List<ApiProductOfferV3>? = null,
  @SerializedName("show_group_gift_toggle") val showGroupGiftToggle: Boolean? = null,
  @SerializedName("transition_replacement_product_id") val transitionReplacementProductId: Int? = null,
  @SerializedName("url") val url: String? = null,
  @SerializedName("viglink_enabled") val viglinkEnabled: Boolean? = null,
  @SerializedName("banner_callout") val bannerCallout: ApiBannerCallout? = null,
  @SerializedName("savings_fund_id") val savingsFundId: Int? = null
)
