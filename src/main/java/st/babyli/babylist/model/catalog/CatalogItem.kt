/*
 * Holds one catalog product and lets Android carry it between components by flattening it into a
 * Parcel and rebuilding it. writeToParcel writes the fields in declaration order, and the private
 * Parcel constructor reads them back in exactly that order, so the two must be changed together.
 * Two deprecated constructors build an item from a universal product or from a generic item plus
 * one variation, and they leave every unmapped field at its default. priceDouble and hasNoPrice
 * both look at priceDisplay, and priceDouble can also fall back to the first offer.
 */
package st.babyli.babylist.model.catalog

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.model.ItemOffer
import st.babyli.babylist.model.PriceDisplay
import st.babyli.babylist.model.ProductBadge
import st.babyli.babylist.model.product.UniversalProduct
import unnamed.KoddiTracking
import unnamed.orZero

data class CatalogItem (
        val id: Int = 0,
        val brand: String? = "",
        val callouts: List<CatalogCallout> = listOf(),
        val genericProductId: Int = -1,
        val imageThumbURL: String = "",
        val imageLargeURL: String = "",
        val isCashFund: Boolean = false,
        val isCrowdFund: Boolean = false,
        val isEligibleForRegistryDiscount: Boolean = false,
        val isAvailableOnBabylist: Boolean = false,
        val fsaHsaEligible: Boolean = false,
        @Deprecated("")
        val msrp: Double = 0.0,
        val offers: List<ItemOffer> = listOf(),
        val primaryCatalogCategory: String? = null,
        val productBadge: ProductBadge? = null,
        val productOptionsCTA: String = "",
        val purchaseQuantityLimit: Int = 10,
        val rating: Double = 0.0,
        val registryDiscountAmount: Double = 0.0,
        val reviewCount: Int = 0,
        val shortTitle: String? = "",
        val title: String = "",
        val merchandisingMessage: String = "",
        val priceDisplay: PriceDisplay? = null,
        val isSponsored: Boolean = false,
        val similarityType: String? = null,
        val koddiTracking: KoddiTracking? = null
) : Parcelable {

    /**
     * Reads the fields by position, so each read must match the type and slot of its write in
     * writeToParcel. A list arrives as a count followed by that many entries. A nullable nested
     * object arrives as a 0/1 flag, followed by the object only when the flag is 1. Non-null
     * String fields use !!, so a null read for one of them throws.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt().let { size ->
                ArrayList<CatalogCallout>(size).apply {
                    // Each callout is rebuilt with the creator that parcelize generates for
                    // CatalogCallout.
                    repeat(size) { add(parcelableCreator<CatalogCallout>().createFromParcel(parcel)) }
                }
            },
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readDouble(),
            parcel.readInt().let { size ->
                ArrayList<ItemOffer>(size).apply {
                    repeat(size) { add(ItemOffer.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readString(),
            if (parcel.readInt() == 0) null else ProductBadge.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else PriceDisplay.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else KoddiTracking.CREATOR.createFromParcel(parcel))

    /**
     * genericProductId reuses the product's own id. priceDisplay is taken from the first offer and
     * is null when there are no offers. Missing image URLs become empty strings, and a null rating
     * or review count becomes zero through orZero.
     */
    @Deprecated("")
    constructor(universalProduct: UniversalProduct) : this(
            id = universalProduct.id,
            brand = universalProduct.brand,
            genericProductId = universalProduct.id,
            imageThumbURL = universalProduct.image.thumb ?: "",
            imageLargeURL = universalProduct.image.large ?: "",
            offers = universalProduct.offers,
            rating = universalProduct.rating.orZero(),
            reviewCount = universalProduct.reviewCount.orZero(),
            shortTitle = universalProduct.name,
            title = universalProduct.name,
            priceDisplay = universalProduct.offers.firstOrNull()?.priceDisplay)

    /**
     * id comes from the variation while genericProductId comes from the generic item. Both image
     * URLs come from the variation's first image, or are empty strings when it has no images.
     */
    @Deprecated("")
    constructor(genericItem: CatalogGenericItem,
                variation: CatalogItemVariation) : this (
            id = variation.id,
            brand = genericItem.brand,
            genericProductId = genericItem.id,
            imageThumbURL = variation.images.firstOrNull()?.thumb ?: "",
            imageLargeURL = variation.images.firstOrNull()?.large ?: "",
            isCashFund = genericItem.isCashFund,
            isAvailableOnBabylist = variation.availableOnBabylist,
            shortTitle = genericItem.name,
            title = variation.name,
            priceDisplay = variation.priceDisplay
    )

    // Falls back to the first offer's price when the displayed price is missing or not positive.
    val priceDouble: Double get() {
        // For example, a priceDisplay of 24.99 returns 24.99. A null priceDisplay, or one at 0.0,
        // returns the first offer's priceAsDouble, and with no offers the result is 0.0.
        return priceDisplay?.priceDouble.orZero().let {
            if (it > 0.0) it else offers.firstOrNull()?.priceAsDouble.orZero()
        }
    }

    /**
     * Checks only the price field of priceDisplay, so this can report no price while priceDouble
     * still returns a price from an offer.
     */
    fun hasNoPrice(): Boolean {
        return priceDisplay?.price == null
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeString(brand)
            // The size goes first so the reading constructor knows how many callouts to rebuild.
            writeInt(callouts.size)
            callouts.forEach { it.writeToParcel(this, flags) }
            writeInt(genericProductId)
            writeString(imageThumbURL)
            writeString(imageLargeURL)
            writeInt(if (isCashFund) 1 else 0)
            writeInt(if (isCrowdFund) 1 else 0)
            writeInt(if (isEligibleForRegistryDiscount) 1 else 0)
            writeInt(if (isAvailableOnBabylist) 1 else 0)
            writeInt(if (fsaHsaEligible) 1 else 0)
            writeDouble(msrp)
            writeInt(offers.size)
            offers.forEach { it.writeToParcel(this, flags) }
            writeString(primaryCatalogCategory)
            // Writes a presence flag of 1 followed by the body, or a 0 alone. priceDisplay and
            // koddiTracking are written the same way.
            productBadge.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
            writeString(productOptionsCTA)
            writeInt(purchaseQuantityLimit)
            writeDouble(rating)
            writeDouble(registryDiscountAmount)
            writeInt(reviewCount)
            writeString(shortTitle)
            writeString(title)
            writeString(merchandisingMessage)
            priceDisplay.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
            writeInt(if (isSponsored) 1 else 0)
            writeString(similarityType)
            koddiTracking.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    /**
     * createFromParcel delegates to the private Parcel constructor. newArray returns an all-null
     * array of the requested size.
     */
    class Creator : Parcelable.Creator<CatalogItem> {
        override fun createFromParcel(parcel: Parcel): CatalogItem = CatalogItem(parcel)
        override fun newArray(size: Int): Array<CatalogItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogItem> = Creator()
    }
}
