package st.babyli.babylist.model

import st.babyli.babylist.api.model.ApiProductOffer
import st.babyli.babylist.api.model.ApiProductOfferStockStatus
import st.babyli.babylist.api.model.ApiProductOfferV3
import unnamed.AnalyticsEvents
import unnamed.ErrorLogger
import unnamed.PriceDisplayFactory
import unnamed.orFalse

fun ProductOffer.toApiProductOffer(): ApiProductOffer = ApiProductOffer(
    id,
    priceDisplay.price,
    null,
    isEditable,
    storeDomain,
    originalUrl,
    displayUrl,
    isDeletable,
    isOverridable,
    shouldPromptEditOnView.orFalse(),
    shouldPromptEditOnViewDetails?.let { it.toApiProductOfferEditOnViewDetails() },
    offerType = offerType
)

/**
 * Five availability states collapse onto three analytics values: LimitedAvailability counts as in
 * stock, ComingSoon as out of stock. The exhaustive `when` makes a new state fail to compile until
 * it is mapped here.
 */
fun StockStatus.Availability.toAvoOfferAvailability() = when (this) {
    StockStatus.Availability.OutOfStock -> AnalyticsEvents.OfferAvailability.OUT_OF_STOCK
    StockStatus.Availability.InStock -> AnalyticsEvents.OfferAvailability.IN_STOCK
    StockStatus.Availability.Discontinued -> AnalyticsEvents.OfferAvailability.DISCONTINUED
    StockStatus.Availability.LimitedAvailability -> AnalyticsEvents.OfferAvailability.IN_STOCK
    StockStatus.Availability.ComingSoon -> AnalyticsEvents.OfferAvailability.OUT_OF_STOCK
}

fun ApiProductOfferV3.toProductOffer(): ProductOffer {
    // A missing store is only logged; mapping still returns an offer with an empty storeDomain.
    if (storeName == null) {
        ErrorLogger.run {
            tag("ApiProductOffer.toOffer")
            d(IllegalArgumentException("store was null"))
        }
    }
    // A null priceDetails gives a default PriceDisplay. originalUrl prefers normalUrl and falls
    // back to url, while displayUrl is always url; both are empty when url is null.
    return ProductOffer(
        id = id,
        priceDisplay = priceDetails?.let { PriceDisplayFactory.createPriceDisplay(it) } ?: PriceDisplay(),
        storeDomain = storeName.orEmpty(),
        originalUrl = normalUrl ?: url.orEmpty(),
        displayUrl = url .orEmpty(),
        offerType = offerType.orEmpty(),
        isEditable = isEditable.orFalse(),
        isDeletable = isDeletable.orFalse(),
        isOverridable = isOverridable.orFalse(),
        shouldPromptEditOnView = shouldPromptEditOnView.orFalse(),
        shouldPromptEditOnViewDetails = shouldPromptEditOnViewDetails?.toProductOfferEditOnViewDetails(),
        editFormDetails = editFormDetails?.toProductOfferEditFormDetails(),
        stockStatus = stockStatus?.toStockStatus()
    )
}

/**
 * A status without availability maps to null, the same as having no status at all.
 */
fun ApiProductOfferStockStatus.toStockStatus(): StockStatus? {
    if(availability == null) {
        return null
    }

    // This shadows the property; the `when` must cover every API value.
    val availability = when(availability) {
        ApiProductOfferStockStatus.Availability.OUT_OF_STOCK -> StockStatus.Availability.OutOfStock
        ApiProductOfferStockStatus.Availability.IN_STOCK -> StockStatus.Availability.InStock
        ApiProductOfferStockStatus.Availability.DISCONTINUED -> StockStatus.Availability.Discontinued
        ApiProductOfferStockStatus.Availability.LIMITED_AVAILABILITY -> StockStatus.Availability.LimitedAvailability
        ApiProductOfferStockStatus.Availability.COMING_SOON -> StockStatus.Availability.ComingSoon
    }

    return StockStatus(
        availability = availability,
        text = text,
        estimatedRestockText = estimatedRestockText
    )
}

/**
 * Same defaults as the V3 mapping, but the URLs are read as given with no fallback between them.
 */
fun ApiProductOffer.toProductOffer(): ProductOffer {
    if (storeDomain == null) {
        ErrorLogger.run {
            tag("ApiProductOffer.toOffer")
            d(IllegalArgumentException("store was null"))
        }
    }
    return ProductOffer(
        id = id,
        priceDisplay = priceDetails?.let { PriceDisplayFactory.createPriceDisplay(it) } ?: PriceDisplay(),
        storeDomain = storeDomain.orEmpty(),
        originalUrl = originalUrl.orEmpty(),
        displayUrl = displayUrl.orEmpty(),
        offerType = offerType.orEmpty(),
        isEditable = isEditable.orFalse(),
        isDeletable = isDeletable.orFalse(),
        isOverridable = isOverridable.orFalse(),
        shouldPromptEditOnView = shouldPromptEditOnView.orFalse(),
        shouldPromptEditOnViewDetails = shouldPromptEditOnViewDetails?.toProductOfferEditOnViewDetails(),
        editFormDetails = editFormDetails?.toProductOfferEditFormDetails(),
        stockStatus = stockStatus?.toStockStatus()
    )
}
