/*
 * Models one registry item as a Parcelable value, with most flags derived on read rather than
 * stored. The effective itemType, which a crowdfund overrides to CashFund, is passed into every
 * Reservation check, so the type and the reservations list together drive the purchased, reserved
 * and quantity values. Those derived values feed getBadge and the update request builder. Every
 * property has a default, so a partially filled item can still be built.
 */
package st.babyli.babylist.model.registry

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.R
import st.babyli.babylist.api.request.UpdateRegistryItemRequest
import st.babyli.babylist.model.BannerCallout
import st.babyli.babylist.model.ImageUrls
import st.babyli.babylist.model.PriceDisplay
import st.babyli.babylist.model.ProductOffer
import st.babyli.babylist.model.StockStatus
import st.babyli.babylist.model.toApiProductOffer
import unnamed.NonBlankStrings
import unnamed.PriceFormatter
import unnamed.StringResolver

/**
 * A row of -1, the default, counts as having no saved position when an update request is built.
 */
@Parcelize
data class RegItem(
  val id: Int = 0,
  val displayUrl: String? = null,
  val canEnableGroupGift: Boolean = false,
  val canChangeCategory: Boolean = true,
  val categoryId: Int = 0,
  val createdAt: String = "",
  val descriptionUrl: String? = null,
  val groupGiftingDisabledMessage: String? = null,
  val groupGiftFundedAmount: Double = 0.0,
  val unredeemedFundsAmount: Double = 0.0,
  val groupGiftGoalAmount: Double = 0.0,
  val imageUrls: ImageUrls? = null,
  val isAvailableOnBabylist: Boolean = false,
  val isActive: Boolean = false,
  val isBabylistProductDiscontinued: Boolean = false,
  val isCrowdfund: Boolean = false,
  val isEligibleForRegistryDiscount: Boolean = false,
  val hasSavings: Boolean = false,
  val isFavorite: Boolean = false,
  val isPrivate: Boolean = false,
  val isOpenToSecondhand: Boolean = false,
  val isPriceEditable: Boolean = false,
  val isTitleEditable: Boolean = false,
  val isSecondhandEligible: Boolean = false,
  val note: String = "",
  val productOffers: List<ProductOffer> = emptyList(),
  val originalUrl: String? = null,
  val row: Int = -1,
  val priceDisplay: PriceDisplay = PriceDisplay(),
  val productBrand: String? = null,
  val productId: Int = 0,
  val reservedMessage: String? = null,
  val showGroupGiftToggle: Boolean = false,
  val store: String = "",
  val title: String = "",
  val totalQuantity: Int = 0,
  val reservations: List<Reservation> = emptyList(),
  val transitionReplacementProductId: Int? = null,
  val addNextRecommendation: AddNextRecommendation = AddNextRecommendation(),
  val addedByCollaborator: String? = null,
  val addedByText: String? = null,
  val tempImageUrl: String? = null,
  val secondaryLinks: List<SecondaryLink> = emptyList(),
  val similarItems: List<RegistrySimilarItem> = emptyList(),
  val stockStatus: StockStatus? = null,
  val bannerCallout: BannerCallout? = null,
  val savingsFundId: Int? = null,
  private val _itemType: RegItemType = RegItemType.Product,
) : Parcelable {
  // Checks run in a fixed order, so an in-cart count wins over purchased and purchased wins over
  // pre-reserved; for example, quantityInCart 2 on a purchased item shows the in-cart text with 2.
  // Cash funds never get a badge.
  fun getBadge(quantityInCart: Int, resourceFetcher: StringResolver): Badge? {
    if (isCashFund) return null
    if (quantityInCart > 0) {
      return Badge(resourceFetcher.getString(R.string.painted_in_cart, quantityInCart))
    } else if (isPurchased) {
      return Badge(resourceFetcher.getString(R.string.all_purchased), R.drawable.ic_green_check)
    } else if (isPreReserved) {
      return Badge(resourceFetcher.getString(R.string.someone_on_the_way))
    }
    return null
  }

  // For cash funds, sums giftAmount over every reservation, purchased or not; every other type
  // gets null.
  fun getFundedAmount(): Double? =
    if (isCashFund) {
      reservations.sumOf { it.giftAmount }.takeIf { isCashFund }
    } else {
      null
    }

  fun isEditable() = isPriceEditable || isTitleEditable

  // Uses the large image, then the thumb, skipping blank values, and only then tempImageUrl, which
  // is returned without a blank check.
  fun getImageUrl(): String? {
    return imageUrls?.large?.takeIf { NonBlankStrings.isNotBlank(it) }
      ?: imageUrls?.thumb?.takeIf { NonBlankStrings.isNotBlank(it) }
      ?: tempImageUrl
  }

  // Goes through itemType, so a crowdfunded item is also a cash fund.
  val isCashFund: Boolean
    get() = itemType == RegItemType.CashFund

  val isExternalRegistry: Boolean
    get() = itemType == RegItemType.ExternalRegistry

  // Each reservation decides with the effective itemType, so the same reservation can count
  // differently for different item types.
  val isPurchased: Boolean
    get() = reservations.any { it.isPurchased(itemType) }

  val isSavingsFund: Boolean
    get() = savingsFundId != null

  val isPreReserved: Boolean
    get() = reservations.any { it.isOnlyReserved(itemType) }

  // True only when at least one unit is wanted and purchases cover it: total 3 with 3 purchased
  // gives true, while a total of 0 is never fully purchased.
  val isFullyPurchased: Boolean
    get() = totalQuantity in 1..purchasedQuantity

  /** Crowdfunded items are always treated as [RegItemType.CashFund]. */
  val itemType: RegItemType
    get() = if (isCrowdfund) RegItemType.CashFund else _itemType

  val isGiftCard: Boolean
    get() = itemType == RegItemType.ElectronicGiftCard

  val isGroupGift: Boolean
    get() = itemType == RegItemType.GroupGift

  val isFavor: Boolean
    get() = itemType == RegItemType.Favor

  // A pre-reservation blocks group gifting even when the toggle is allowed and shown.
  val isEligibleForGroupGift: Boolean
    get() = canEnableGroupGift && showGroupGiftToggle && !isPreReserved

  val priceAsDouble: Double
    get() = priceDisplay.priceDouble

  // Uses the parsed compare-at price when one is present; otherwise it uses the current price.
  val msrpOrPrice: Double
    get() = priceDisplay.compareAt?.let { PriceFormatter.parse(it) } ?: priceAsDouble

  val purchasedQuantity: Int
    get() = reservations.filter { it.isPurchased(itemType) }.sumOf { it.quantity }

  val preReservedQuantity: Int
    get() = reservations.filter { it.isOnlyReserved(itemType) }.sumOf { it.quantity }

  // Counts every reservation's quantity whatever its state, so reservations that all have quantity
  // 0 give false.
  val hasReservations: Boolean
    get() = reservations.sumOf { it.quantity } > 0

  // Only these offers are sent on update; offers that are not editable are left out.
  private val editableOffers: List<ProductOffer>
    get() = productOffers.filter { it.isEditable }

  val hasAddNextRecommendations: Boolean
    get() = addNextRecommendation.recommendedProducts.isNotEmpty()

  // Strictly positive, so a balance of 0.0 counts as none.
  val hasUnredeemedFunds
    get() = unredeemedFundsAmount > 0.0

  /**
   * Builds the request data used to update this registry item.
   *
   * @param [savePosition] when true, the item's row is sent as its position if it is not negative.
   * @param [updateOffers] when true, the secondary links are sent as well.
   * @param [deleteImage] when true, an empty image is sent.
   */
  fun toRegUpdateRequestData(
    savePosition: Boolean,
    updateOffers: Boolean,
    deleteImage: Boolean = false,
  ): UpdateRegistryItemRequest.RegItemData {
    // deleteImage wins and sends an empty string. With no temp image, null is sent. With a temp
    // image, the existing large URL is sent if it is non-empty, not tempImageUrl itself.
    val image =
      when {
        deleteImage -> ""
        tempImageUrl == null -> null
        imageUrls?.large.orEmpty().isNotEmpty() -> imageUrls?.large.orEmpty()
        else -> null
      }

    val apiOffers = editableOffers.map { it.toApiProductOffer() }

    // Arguments are positional, so their order must match the RegItemData constructor. Offers
    // become null when none are editable, and a quantity of 0 is sent as -1.
    return UpdateRegistryItemRequest.RegItemData(
      if (editableOffers.isNotEmpty()) apiOffers else null,
      note,
      isFavorite,
      store,
      title,
      isGroupGift,
      isPrivate,
      isOpenToSecondhand,
      categoryId,
      originalUrl.orEmpty(),
      image,
      groupGiftGoalAmount,
      totalQuantity.takeIf { it != 0 } ?: -1,
      if (savePosition && row >= 0) row else null,
      if (updateOffers) secondaryLinks.toApiSecondaryLinks() else null,
    )
  }

  // Text comes already resolved; the icon is optional and only the purchased badge sets it.
  data class Badge(val text: String, @param:DrawableRes val iconResId: Int? = null)

  companion object {
    const val CUSTOM_CASH_FUND_PRODUCT_ID = 338537
    val babylistDomains = listOf("registry-shop.example", "registry-shop-alt.example")
  }
}
