/*
 * Holds one retailer offer for a product in a form that can travel through Android parcels. It is
 * built from either of two API response shapes and can be turned back into the older one. The
 * converters replace missing strings with empty ones, missing flags with false and a missing price
 * with a default display, and nested edit details and stock status go through their own
 * converters. The parcel constructor and writeToParcel share one field order, with an int presence
 * flag before each nullable value, so a field change must be made in both.
 */
package st.babyli.babylist.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import unnamed.AnalyticsEvents
import unnamed.RetailerLookup
import st.babyli.babylist.api.model.ApiProductOffer
import st.babyli.babylist.api.model.ApiProductOfferStockStatus
import st.babyli.babylist.api.model.ApiProductOfferV3
import timber.log.Timber
import unnamed.createPriceDisplay
import unnamed.orFalse

/**
 * Every parameter has a default, so ProductOffer() gives an offer with a default price display,
 * empty strings and all flags false.
 */
data class ProductOffer(
    val id: Int? = null,
    val priceDisplay: PriceDisplay = PriceDisplay(),
    val storeDomain: String = "",
    val originalUrl: String = "",
    val displayUrl: String = "",
    val offerType: String = "",
    val isEditable: Boolean = false,
    val isDeletable: Boolean = false,
    val isOverridable: Boolean = false,
    val shouldPromptEditOnView: Boolean? = false,
    val shouldPromptEditOnViewDetails: ProductOfferEditOnViewDetails? = null,
    val editFormDetails: ProductOfferEditFormDetails? = null,
    val stockStatus: StockStatus? = null
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. A nullable field is preceded by a flag int
     * where 0 means null, so an id written as 1 then 42 reads back as 42, while a lone 0 gives
     * null and the next read is the price display.
     */
    constructor(parcel: Parcel): this(
        id = if (parcel.readInt() == 0) null else parcel.readInt(),
        priceDisplay = PriceDisplay.CREATOR.createFromParcel(parcel),
        storeDomain = parcel.readString()!!,
        originalUrl = parcel.readString()!!,
        displayUrl = parcel.readString()!!,
        offerType = parcel.readString()!!,
        isEditable = parcel.readInt() != 0,
        isDeletable = parcel.readInt() != 0,
        isOverridable = parcel.readInt() != 0,
        shouldPromptEditOnView = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                shouldPromptEditOnViewDetails =
                        if (parcel.readInt() == 0) null else parcelableCreator<ProductOfferEditOnViewDetails>().createFromParcel(parcel),
                editFormDetails =
                        if (parcel.readInt() == 0) null else ProductOfferEditFormDetails.CREATOR.createFromParcel(parcel),
                stockStatus = if (parcel.readInt() == 0) null else StockStatus.CREATOR.createFromParcel(parcel)
            )

            fun getPriceAsDouble(): Double {
                return priceDisplay.priceDouble
            }

            /**
             * Uses the readable name stored in RetailerLookup.domains for this domain, or the raw
             * domain string when the map has no entry.
             */
            fun getStoreName(): String {
                return RetailerLookup.domains[storeDomain] ?: storeDomain
            }

            /**
             * Null when there is no stock status or no availability; otherwise the availability is
             * collapsed to the analytics enum.
             */
            val avoAvailability: AnalyticsEvents.OfferAvailability?
                get() = stockStatus?.availability?.toAvoOfferAvailability()

            /**
             * Secondary only when offerType equals this literal exactly; the match is case
             * sensitive, and the default empty type is not secondary.
             */
            fun isSecondaryOffer(): Boolean {
                return "secondary_link" == offerType
            }

            override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        id?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        priceDisplay.writeToParcel(dest, flags)
        dest.writeString(storeDomain)
        dest.writeString(originalUrl)
        dest.writeString(displayUrl)
        dest.writeString(offerType)
        dest.writeInt(if (isEditable) 1 else 0)
        dest.writeInt(if (isDeletable) 1 else 0)
        dest.writeInt(if (isOverridable) 1 else 0)
        // This flag has three states: true and false are written as two ints, and null as a single
        // 0, so the reader can restore null instead of false.
        if (shouldPromptEditOnView != null) {
            dest.writeInt(1)
            dest.writeInt(if (shouldPromptEditOnView) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        shouldPromptEditOnViewDetails?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        editFormDetails?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stockStatus?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    /**
     * Has its own parcel format: the text string, then a presence flag and the enum constant name.
     */
    data class Availability(
        val text: String? = null,
        val status: AnalyticsEvents.OfferAvailability? = null
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
            status?.let {
                dest.writeInt(1)
                dest.writeString(it.name)
            } ?: dest.writeInt(0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Availability> {
            override fun createFromParcel(parcel: Parcel) = Availability(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws if the stored name matches no OfferAvailability constant.
                    AnalyticsEvents.OfferAvailability.valueOf(parcel.readString()!!)
                }
            )

            override fun newArray(size: Int): Array<Availability?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductOffer> {
        override fun createFromParcel(parcel: Parcel) = ProductOffer(parcel)

        override fun newArray(size: Int): Array<ProductOffer?> = arrayOfNulls(size)
    }
}

/**
 * Arguments are positional, so their order must match the ApiProductOffer constructor. The third
 * is passed as null, a null prompt flag is passed through orFalse, and editFormDetails and
 * stockStatus are not passed.
 */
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
 * Five stock states map onto three analytics values: limited availability counts as in stock, and
 * coming soon counts as out of stock.
 */
fun StockStatus.Availability.toAvoOfferAvailability() = when (this) {
    StockStatus.Availability.OutOfStock -> AnalyticsEvents.OfferAvailability.OUT_OF_STOCK
    StockStatus.Availability.InStock -> AnalyticsEvents.OfferAvailability.IN_STOCK
    StockStatus.Availability.Discontinued -> AnalyticsEvents.OfferAvailability.DISCONTINUED
    StockStatus.Availability.LimitedAvailability -> AnalyticsEvents.OfferAvailability.IN_STOCK
    StockStatus.Availability.ComingSoon -> AnalyticsEvents.OfferAvailability.OUT_OF_STOCK
}

/**
 * A missing store name is only logged at debug level under a one-off tag, and the offer is still
 * built with an empty domain.
 */
fun ApiProductOfferV3.toProductOffer(): ProductOffer {
    if (storeName == null) {
        Timber.run {
            tag("ApiProductOffer.toOffer")
            d(IllegalArgumentException("store was null"))
        }
    }
    // originalUrl prefers normalUrl and falls back to url, while displayUrl always comes from url,
    // so when both are null both fields are empty.
    return ProductOffer(
        id = id,
        priceDisplay = priceDetails?.let { createPriceDisplay(it) } ?: PriceDisplay(),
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
 * Returns null when the API sent no availability, so the offer's stockStatus stays null. Otherwise
 * each API constant maps to its matching state, for example COMING_SOON to ComingSoon, and both
 * text fields are copied unchanged.
 */
fun ApiProductOfferStockStatus.toStockStatus(): StockStatus? {
    if(availability == null) {
        return null
    }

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
 * Same steps as the V3 converter, but the URL fields of this shape map one to one onto originalUrl
 * and displayUrl.
 */
fun ApiProductOffer.toProductOffer(): ProductOffer {
    if (storeDomain == null) {
        Timber.run {
            tag("ApiProductOffer.toOffer")
            d(IllegalArgumentException("store was null"))
        }
    }
    return ProductOffer(
        id = id,
        priceDisplay = priceDetails?.let { createPriceDisplay(it) } ?: PriceDisplay(),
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
