package unnamed

import st.babyli.babylist.api.model.ApiRegItemV2
import st.babyli.babylist.api.model.ApiRegItemV3
import st.babyli.babylist.model.PriceDisplay
import st.babyli.babylist.model.toProductOffer
import st.babyli.babylist.model.ImageUrls
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.RegItemType
import st.babyli.babylist.model.registry.RegistrySimilarItem

/**
 * Converts a registry item of the API into the app's model. Missing ids, counts and amounts become
 * 0, flags false (canChangeCategory true), strings "", a missing position -1 and a missing item
 * type Product. Its price, similar items and reservations come along; the nested offer and link
 * lists, the stock status and the banner keep the model's defaults here.
 */
object RegItemMapper {
    fun fromApi(api: ApiRegItemV2): RegItem = RegItem(
        id = api.id.orZero(),
        displayUrl = api.displayUrl,
        canEnableGroupGift = api.canEnableGroupGift.orFalse(),
        canChangeCategory = api.canChangeCategory.orTrue(),
        categoryId = api.categoryId.orZero(),
        createdAt = api.createdAt.orEmpty(),
        descriptionUrl = api.descriptionUrl,
        groupGiftingDisabledMessage = api.groupGiftingDisabledMessage,
        groupGiftFundedAmount = api.fundedAmount.orZero(),
        unredeemedFundsAmount = api.fundsUnredeemedAmount.orZero(),
        groupGiftGoalAmount = api.goalAmount.orZero(),
        imageUrls = api.imageUrls?.let { ImageUrls(it.thumb, it.large) },
        isAvailableOnBabylist = api.isAvailableOnBabylist.orFalse(),
        isActive = api.isActive.orFalse(),
        isBabylistProductDiscontinued = api.isBabylistProductDiscontinued.orFalse(),
        isCrowdfund = api.isCrowdfund.orFalse(),
        isEligibleForRegistryDiscount = api.isEligibleForRegistryDiscount.orFalse(),
        hasSavings = api.hasSavings.orFalse(),
        isFavorite = api.isFavorite.orFalse(),
        isPrivate = api.isPrivate.orFalse(),
        isOpenToSecondhand = api.isOpenToSecondhand.orFalse(),
        isPriceEditable = api.isPriceEditable.orFalse(),
        isTitleEditable = api.isTitleEditable.orFalse(),
        isSecondhandEligible = api.isSecondhandEligible.orFalse(),
        note = api.note.orEmpty(),
        originalUrl = api.originalUrl,
        row = api.position ?: -1,
        priceDisplay = api.priceDetails?.let { createPriceDisplay(it) } ?: PriceDisplay(),
        productBrand = api.productBrand,
        productId = api.productId.orZero(),
        reservedMessage = api.reservedMessage,
        showGroupGiftToggle = api.showGroupGiftToggle.orFalse(),
        store = api.store.orEmpty(),
        title = api.title.orEmpty(),
        totalQuantity = api.totalQuantity.orZero(),
        transitionReplacementProductId = api.transitionReplacementProductId,
        addedByCollaborator = api.addedByCollaboratorName,
        savingsFundId = api.savingsFundId,
        _itemType = api.itemType ?: RegItemType.Product,
        similarItems = api.similarItems.orEmpty()
            .map { RegistrySimilarItem(it.id.orZero(), it.genericProductId.orZero(), it.thumbnail.orEmpty(), it.title) },
        reservations = api.reservations.orEmpty().map { ReservationMapper.toModel(it) },
    )

    /**
     * The v3 form of a registry item (the add, copy and replace answers): the same defaults as
     * [fromApi]; its offers become the item's product offers, its image url both image sizes, its
     * url the original url and its quantity the total quantity. Reservations, secondary links and
     * the banner keep the model's defaults here.
     */
    fun fromV3(api: ApiRegItemV3): RegItem = RegItem(
        id = api.id.orZero(),
        canEnableGroupGift = api.canEnableGroupGift.orFalse(),
        canChangeCategory = api.canChangeCategory.orTrue(),
        categoryId = api.categoryId.orZero(),
        groupGiftingDisabledMessage = api.groupGiftingDisabledMessage,
        groupGiftFundedAmount = api.fundedAmount.orZero(),
        unredeemedFundsAmount = api.fundsUnredeemedAmount.orZero(),
        groupGiftGoalAmount = api.goalAmount.orZero(),
        imageUrls = api.imageUrl?.let { ImageUrls(it) },
        isAvailableOnBabylist = api.isAvailableOnBabylist.orFalse(),
        isBabylistProductDiscontinued = api.isBabylistProductDiscontinued.orFalse(),
        isCrowdfund = api.isCrowdfund.orFalse(),
        isEligibleForRegistryDiscount = api.eligibleForRegistryDiscount.orFalse(),
        hasSavings = api.hasSavings.orFalse(),
        isFavorite = api.isFavorite.orFalse(),
        isPrivate = api.private.orFalse(),
        isOpenToSecondhand = api.prelovedAllowed.orFalse(),
        isPriceEditable = api.isPriceEditable.orFalse(),
        isTitleEditable = api.isTitleEditable.orFalse(),
        isSecondhandEligible = api.prelovedEligible.orFalse(),
        productOffers = api.offers.orEmpty().map { it.toProductOffer() },
        originalUrl = api.url,
        row = api.position ?: -1,
        priceDisplay = api.priceDetails?.let { createPriceDisplay(it) } ?: PriceDisplay(),
        productId = api.productId.orZero(),
        showGroupGiftToggle = api.showGroupGiftToggle.orFalse(),
        title = api.title.orEmpty(),
        totalQuantity = api.quantity.orZero(),
        transitionReplacementProductId = api.transitionReplacementProductId,
        addedByText = api.addedByText,
        savingsFundId = api.savingsFundId,
        _itemType = api.itemType ?: RegItemType.Product,
    )
}
