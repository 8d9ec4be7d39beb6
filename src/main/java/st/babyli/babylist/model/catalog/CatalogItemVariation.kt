/*
 * Holds one purchasable variation of a catalog item and moves it across Android process or bundle
 * boundaries by hand-written Parcel code. writeToParcel writes each field in declaration order,
 * and the nested Creator reads them back in exactly the same order, so the two must be changed
 * together. Booleans travel as ints 1 or 0, and each nullable object is preceded by an int
 * presence flag. The variation can be combined with a CatalogGenericItem to produce a CatalogItem.
 */
package st.babyli.babylist.model.catalog

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.model.BannerCallout
import st.babyli.babylist.model.ImageUrls
import st.babyli.babylist.model.PriceDisplay
import st.babyli.babylist.model.PromoCodeCallout
import st.babyli.babylist.model.StockStatus

data class CatalogItemVariation(
    val id: Int = 0,
    val allowsAvailabilitySubscription: Boolean = false,
    val attributes: Map<ProductAttributeValue.Type, ProductAttributeValue?> = mapOf(),
    val availableOnBabylist: Boolean = false,
    val fsaHsaEligible: Boolean = false,
    val images: List<ImageUrls> = listOf(),
    val name: String = "",
    val purchaseQuantityLimit: Int = 10,
    val priceDisplay: PriceDisplay? = null,
    val merchandisingMessage: String? = null,
    val hasShippingSurcharge: Boolean = false,
    val blockShipmentsToNonContiguousStates: Boolean = false,
    val extendedDeliveryTimeMessage: String? = null,
    val isVirtualBundle: Boolean = false,
    val otherBuyingOptions: List<OtherBuyingOption> = listOf(),
    val stockStatus: StockStatus? = null,
    val promoCodeCallout: PromoCodeCallout? = null,
    val transitionReplacementProductId: Int? = null,
    val bannerCallout: BannerCallout? = null,
) : Parcelable {

    @Deprecated("Deprecating the use of this method because the current implemented JSON mapping" +
        " for Product Attribute Variations (Baby products, Bundles, etc.) requires a object mapper that resolve" +
        " the pain points by just using a list of {value, label, type, colors }." +
        " This list can have more than one element and the mapper logic should not just consider the index 0 for" +
        " display purposes and such, by given the fact that if the array of ATTRIBUTE.COLOR has more than one element," +
        " we should choose the best affordable color.")
    /**
     * A null result means either that the key is absent or that it is present with a null value;
     * callers cannot tell which.
     */
    fun getAttributeValue(attributeKey: ProductAttributeValue.Type): ProductAttributeValue? {
        return attributes[attributeKey]
    }

    /**
     * Passes the generic item first and this variation second to the CatalogItem constructor.
     */
    fun asCatalogItem(genericItem: CatalogGenericItem): CatalogItem {
        return CatalogItem(genericItem, this)
    }

    /**
     * The field order and the flag and count ints here form the wire format that createFromParcel
     * expects; adding, removing or reordering a write without matching the reader shifts every
     * later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(id)
        writeInt(if (allowsAvailabilitySubscription) 1 else 0)
        // The entry count is written first so the reader knows how many key and value pairs
        // follow.
        writeInt(attributes.size)
        attributes.entries.forEach {
            // The enum key goes as its name string, so the reader resolves it with valueOf.
            writeString(it.key.name)
            // writeParcelable records the value's class along with its data, so a null attribute
            // value round-trips as null.
            writeParcelable(it.value, flags)
        }
        writeInt(if (availableOnBabylist) 1 else 0)
        writeInt(if (fsaHsaEligible) 1 else 0)
        writeInt(images.size)
        // Images are written without per-item class information, so the reader must use the
        // ImageUrls creator directly.
        images.forEach { it.writeToParcel(this, flags) }
        writeString(name)
        writeInt(purchaseQuantityLimit)
        // A 0 flag means no object data follows; a 1 flag means the PriceDisplay's own parcel data
        // comes next.
        if (priceDisplay == null) {
            writeInt(0)
        } else {
            writeInt(1)
            priceDisplay.writeToParcel(this, flags)
        }
        writeString(merchandisingMessage)
        writeInt(if (hasShippingSurcharge) 1 else 0)
        writeInt(if (blockShipmentsToNonContiguousStates) 1 else 0)
        writeString(extendedDeliveryTimeMessage)
        writeInt(if (isVirtualBundle) 1 else 0)
        writeInt(otherBuyingOptions.size)
        otherBuyingOptions.forEach { it.writeToParcel(this, flags) }
        if (stockStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            stockStatus.writeToParcel(this, flags)
        }
        if (promoCodeCallout == null) {
            writeInt(0)
        } else {
            writeInt(1)
            promoCodeCallout.writeToParcel(this, flags)
        }
        // A separate flag is needed because 0 is a valid id. For example, an id of 0 writes 1 then
        // 0 and reads back as 0 rather than null.
        if (transitionReplacementProductId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(transitionReplacementProductId)
        }
        if (bannerCallout == null) {
            writeInt(0)
        } else {
            writeInt(1)
            bannerCallout.writeToParcel(this, flags)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<CatalogItemVariation> {
        override fun createFromParcel(parcel: Parcel) = CatalogItemVariation(
            id = parcel.readInt(),
            allowsAvailabilitySubscription = parcel.readInt() != 0,
            attributes = let {
                val size = parcel.readInt()
                // LinkedHashMap keeps entries in the order they were written, and the size only
                // presizes it.
                val attributesMap = LinkedHashMap<ProductAttributeValue.Type, ProductAttributeValue?>(size)
                for (i in 0 until size) {
                    // valueOf throws IllegalArgumentException if the stored name no longer matches
                    // a Type constant, and the !! throws if the string is null.
                    attributesMap[ProductAttributeValue.Type.valueOf(parcel.readString()!!)] =
                        parcel.readParcelable(CatalogItemVariation::class.java.classLoader)
                }
                attributesMap
            },
            availableOnBabylist = parcel.readInt() != 0,
            fsaHsaEligible = parcel.readInt() != 0,
            images = parcel.readInt().let { size ->
                ArrayList<ImageUrls>(size).apply {
                    repeat(size) { add(parcelableCreator<ImageUrls>().createFromParcel(parcel)) }
                }
            },
            name = parcel.readString()!!,
            purchaseQuantityLimit = parcel.readInt(),
            priceDisplay = parcel.readInt().takeIf { it != 0 }?.let {
                PriceDisplay.CREATOR.createFromParcel(parcel)
            },
            merchandisingMessage = parcel.readString(),
            hasShippingSurcharge = parcel.readInt() != 0,
            blockShipmentsToNonContiguousStates = parcel.readInt() != 0,
            extendedDeliveryTimeMessage = parcel.readString(),
            isVirtualBundle = parcel.readInt() != 0,
            otherBuyingOptions = parcel.readInt().let { size ->
                ArrayList<OtherBuyingOption>(size).apply {
                    repeat(size) { add(OtherBuyingOption.CREATOR.createFromParcel(parcel)) }
                }
            },
            stockStatus = parcel.readInt().takeIf { it != 0 }?.let {
                StockStatus.CREATOR.createFromParcel(parcel)
            },
            promoCodeCallout = parcel.readInt().takeIf { it != 0 }?.let {
                parcelableCreator<PromoCodeCallout>().createFromParcel(parcel)
            },
            transitionReplacementProductId = parcel.run {
                // The first int is the presence flag, and the id is read only when that flag is
                // nonzero.
                readInt()
                    .takeIf { it != 0 }
                    ?.let {
                        readInt()
                    }
            },
            bannerCallout = if (parcel.readInt() == 0)
                null
            else
                parcelableCreator<BannerCallout>().createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<CatalogItemVariation>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogItemVariation> = Creator()
    }
}
