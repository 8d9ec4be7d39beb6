/*
 * Holds a catalog product with its variations, attributes, pricing and display flags, and moves it
 * across Android Parcels by hand. writeToParcel writes each field in constructor order, and
 * Creator.createFromParcel reads them back in that same order and passes the values positionally
 * to the constructor, so the write order, the read order and the parameter order must change
 * together. Each nullable field that is not a string or the URL is preceded by an int marker, 1
 * for present and 0 for null. The computed members derive cart, purchase, review, price and
 * FSA/HSA status from the flags, pdpType and the first or selected variation.
 */
package st.babyli.babylist.model.catalog

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import java.net.URL
import st.babyli.babylist.api.model.BabylistHealthCtaProductType
import st.babyli.babylist.model.ImageUrls
import st.babyli.babylist.model.PriceDisplay

/**
 * Every parameter has a default, so CatalogGenericItem() yields an item with id 0, an empty name
 * and slug, no variations and a Product pdpType.
 */
data class CatalogGenericItem(
    val id: Int = 0,
    val productAttributes: Map<ProductAttributeValue.Type, List<ProductAttributeValue>?> = mapOf(),
    val averageRating: Double? = null,
    val brand: String? = null,
    val description: String? = null,
    val descriptionURL: URL? = null,
    val genericImageURL: ImageUrls? = null,
    val highlight: String? = null,
    val isElectronicGiftCard: Boolean = false,
    val isCashFund: Boolean = false,
    val isFavor: Boolean = false,
    val name: String = "",
    val rating: Double = 0.0,
    val reviewsCount: Int = 0,
    val selectedVariationID: Int? = null,
    val specs: String? = null,
    val summary: String? = null,
    val urlSlug: String = "",
    val variations: List<CatalogItemVariation> = listOf(),
    val videoURLs: List<String> = listOf(),
    val categories: List<CatalogGenericItemCategory>? = null,
    val brandId: Int? = null,
    val priceDisplay: PriceDisplay = PriceDisplay(),
    val pdpType: PdpType = PdpType.Product,
    val showBabylistHealthCta: Boolean = false,
    val babylistHealthCtaProductType: BabylistHealthCtaProductType? = null,
    val relatedAssortments: ProductAssortments? = null,
    val comparisonSpecs: String? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CatalogGenericItem> = Creator()
    }

    class Creator : Parcelable.Creator<CatalogGenericItem> {
        // Reads fields in the same order writeToParcel writes them.
        override fun createFromParcel(parcel: Parcel): CatalogGenericItem {
            // Arguments are positional, so each read below must sit at the index of its
            // constructor parameter; adding a field means adding a read here, a write in
            // writeToParcel and a parameter, all at the same position.
            return CatalogGenericItem(
                parcel.readInt(),
                mutableMapOf<ProductAttributeValue.Type, List<ProductAttributeValue>?>().apply {
                    // Mirrors the map loop in writeToParcel: a count, then for each entry the enum
                    // key name, a presence marker, and, if present, a list size followed by that
                    // many parcelables.
                    val productAttributesCount = parcel.readInt()
                    var pattern = 0
                    while (pattern != productAttributesCount) {
                        // The key is read before its value to match the write order, and valueOf
                        // throws IllegalArgumentException if the written name matches no
                        // ProductAttributeValue.Type constant.
                        this[ProductAttributeValue.Type.valueOf(parcel.readString()!!)] = run {
                            val hasValue = parcel.readInt() != 0
                            if (hasValue) {
                                mutableListOf<ProductAttributeValue>().apply {
                                    val listSize = parcel.readInt()
                                    var listPattern = 0
                                    while (listPattern != listSize) {
                                        this += parcel.readParcelable<ProductAttributeValue>(
                                            CatalogGenericItem::class.java.classLoader
                                        )!!
                                        listPattern++
                                    }
                                }
                            } else {
                                // A 0 marker restores the entry with a null list rather than
                                // dropping the key, so a key mapped to null survives the round
                                // trip.
                                null
                            }
                        }
                        pattern++
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as URL?,
                if (parcel.readInt() == 0) null else parcelableCreator<ImageUrls>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                mutableListOf<CatalogItemVariation>().apply {
                    // Variations are written through writeToParcel without a class name, so they
                    // are read back directly through CatalogItemVariation.CREATOR rather than
                    // readParcelable.
                    val variationsCount = parcel.readInt()
                    var variationPattern = 0
                    while (variationPattern != variationsCount) {
                        this += CatalogItemVariation.CREATOR.createFromParcel(parcel)
                        variationPattern++
                    }
                },
                parcel.createStringArrayList()!!,
                if (parcel.readInt() == 0) null else mutableListOf<CatalogGenericItemCategory>().apply {
                    // Categories carry both a presence marker and a count, so null and empty stay
                    // distinct: null writes 0, while an empty list writes 1 then 0.
                    val categoriesCount = parcel.readInt()
                    var categoryPattern = 0
                    while (categoryPattern != categoriesCount) {
                        this += parcelableCreator<CatalogGenericItemCategory>().createFromParcel(parcel)
                        categoryPattern++
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                PriceDisplay.CREATOR.createFromParcel(parcel),
                PdpType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else BabylistHealthCtaProductType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcelableCreator<ProductAssortments>().createFromParcel(parcel),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<CatalogGenericItem?> = arrayOfNulls(size)
    }

    /**
     * Only PdpType.Product items can go to the cart; any other pdpType yields false.
     */
    val canBeAddedToCart: Boolean
        get() = pdpType == PdpType.Product

    /**
     * Finds the variation whose id equals selectedVariationID; when none matches, the result is
     * null and toCatalogItem also returns null.
     */
    val selectedVariation: CatalogItemVariation?
        get() = variations.find { it.id == this.selectedVariationID }

    /**
     * Only the first variation's price counts: with no variations or a null price, the fallback
     * 0.0 makes this false, while a first price of 12.99 makes it true.
     */
    private fun hasNonZeroPrice(): Boolean =
        (variations.firstOrNull()?.priceDisplay?.priceDouble ?: 0.0) > 0.0

    /**
     * The else branch includes the elvis, so a gift card reports 0.0 even if its first variation
     * is priced 25.0, while any other item reports that first price, or 0.0 when it is missing.
     */
    fun analyticsPrice(): Double =
        if (this.isElectronicGiftCard) 0.0 else variations.firstOrNull()?.priceDisplay?.priceDouble ?: 0.0

    fun getVariationFromId(variationId: Int): CatalogItemVariation? = variations.find { it.id == variationId }

    /**
     * Comparing with == true turns a missing first variation or a null flag into false.
     */
    val isFsaHsaEligible: Boolean
        get() = variations.firstOrNull()?.fsaHsaEligible == true

    val isPurchasable: Boolean
        get() = !isFavor && !isCashFund && !isElectronicGiftCard

    /**
     * For example, an item that is not a favor, cash fund or gift card but whose first variation
     * costs 0.0 is purchasable yet not reviewable.
     */
    val isReviewable: Boolean
        get() = isPurchasable && hasNonZeroPrice()

    fun toCatalogItem(): CatalogItem? = selectedVariation?.let { CatalogItem(this, it) }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // The size is written before the entries so the reader knows how many key and value groups
        // follow.
        dest.writeInt(productAttributes.size)
        for ((key, value) in productAttributes) {
            dest.writeString(key.name)
            if (value != null) {
                dest.writeInt(1)
                dest.writeInt(value.size)
                // writeParcelable includes the class name, which readParcelable in
                // createFromParcel consumes using the given class loader.
                for (item in value) dest.writeParcelable(item, flags)
            } else {
                dest.writeInt(0)
            }
        }
        if (averageRating != null) {
            dest.writeInt(1)
            dest.writeDouble(averageRating)
        } else {
            dest.writeInt(0)
        }
        // writeString accepts null itself, so string fields need no presence marker; the same
        // holds for the serializable descriptionURL below.
        dest.writeString(brand)
        dest.writeString(description)
        dest.writeSerializable(descriptionURL)
        if (genericImageURL != null) {
            dest.writeInt(1)
            genericImageURL.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(highlight)
        dest.writeInt(if (isElectronicGiftCard) 1 else 0)
        dest.writeInt(if (isCashFund) 1 else 0)
        dest.writeInt(if (isFavor) 1 else 0)
        // name and urlSlug are non-null here, which matters because the reader unwraps them with
        // !!, and a null would throw there.
        dest.writeString(name)
        dest.writeDouble(rating)
        dest.writeInt(reviewsCount)
        if (selectedVariationID != null) {
            dest.writeInt(1)
            dest.writeInt(selectedVariationID)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(specs)
        dest.writeString(summary)
        dest.writeString(urlSlug)
        dest.writeInt(variations.size)
        variations.forEach {
            it.writeToParcel(dest, flags)
        }
        // Read back with createStringArrayList, which expects the format writeStringList produces.
        dest.writeStringList(videoURLs)
        if (categories != null) {
            dest.writeInt(1)
            dest.writeInt(categories.size)
            categories.forEach { it.writeToParcel(dest, flags) }
        } else {
            dest.writeInt(0)
        }
        if (brandId != null) {
            dest.writeInt(1)
            dest.writeInt(brandId)
        } else {
            dest.writeInt(0)
        }
        priceDisplay.writeToParcel(dest, flags)
        // Enums travel as their constant name and are restored with valueOf, so renaming a
        // constant breaks reading data written under the old name.
        dest.writeString(pdpType.name)
        dest.writeInt(if (showBabylistHealthCta) 1 else 0)
        if (babylistHealthCtaProductType != null) {
            dest.writeInt(1)
            dest.writeString(babylistHealthCtaProductType.name)
        } else {
            dest.writeInt(0)
        }
        if (relatedAssortments != null) {
            dest.writeInt(1)
            relatedAssortments.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // The last field written must stay the last one read; the reader ends with the matching
        // readString.
        dest.writeString(comparisonSpecs)
    }

}
