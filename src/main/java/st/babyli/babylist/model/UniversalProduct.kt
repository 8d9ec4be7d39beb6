/*
 * Holds a catalog product's details and its raw offer responses. It wraps those responses into
 * ItemOffer objects on first use and uses them to decide validity and to build a display price
 * from the lowest nonzero offer. It can also wrap itself as a CatalogItem or an ExternalProduct.
 * It writes and reads itself through a Parcel by hand, so writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and the same 0/1 presence flags.
 */
package st.babyli.babylist.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.l_2
import formatting.PriceFormatter
import com.google.gson.annotations.SerializedName
import shared.ProductImage
import shared.ProductPrice
import st.babyli.babylist.model.catalog.CatalogItem

data class UniversalProduct(
    val id: Int,
    val attributes: l_2?,
    val brand: String?,
    @SerializedName("image")
    val image: ProductImage?,
    val name: String,
    val fsaHsaEligible: Boolean = false,
    private val offers: List<UniversalOfferResponse>?,
    val rating: Double?,
    @SerializedName("review_count")
    val reviewCount: Int?,
    val offerStores: List<String>?,
    val storePath: String?,
    val price: ProductPrice?,
) : Parcelable {

    /**
     * Cache filled by the first offers() call. It is declared outside the constructor, so it is
     * not parceled and not part of the data class equals, and a parceled copy rebuilds it.
     */
    var itemOffers: MutableList<ItemOffer>? = null

    val isValid: Boolean
        get() {
            // A lone offer with a null price makes the product invalid even though the list is not
            // empty. Null or empty offers give an empty cache, so the product is invalid then too.
            if(offers().size == 1 && offers().first().price == null) {
                return false
            }

            return offers().isNotEmpty()
        }

    fun hasMultipleOffers(): Boolean =
        offers().count() > 1

    /**
     * Lazily builds the item offers from the offer responses
     */
    fun offers(): List<ItemOffer> {
        // The cache is built only once. Since the offers property is a val, the cached list stays
        // in step with it.
        if (itemOffers == null) {
            itemOffers = mutableListOf()
            this.offers?.let {
                it.forEach {
                    itemOffers?.add(ItemOffer(it))
                }
            }
        }
        // The branch above has just assigned a list if it was null, so this cast never sees null.
        return itemOffers as List<ItemOffer>
    }

    fun asCatalogItem(): CatalogItem {
        return CatalogItem(this)
    }

    /**
     * Wraps this product together with the given offer and the source it is added from
     */
    fun asExternalProduct(offer: ItemOffer, source: AddItemSource): ExternalProduct {
        return ExternalProduct(this, offer, source)
    }

    /**
     * Based on the offers, calculate the price for display
     */
    fun priceDisplay(): String {
        val price: String

        if (hasMultipleOffers()) {
            // Offers whose price parses to null or 0.0 are dropped. For example, prices 0, 12.5
            // and 9.99 leave 12.5 and 9.99.
            val offerPrices = this.offers?.filter {
                (UniversalOfferResponse.getPriceDouble(it.price) ?: 0.0) != 0.0
            }

            val minOfferPrice = offerPrices?.minByOrNull {
                // The filter kept only offers whose price parsed to a nonzero value, so each price
                // here converts to a Double.
                UniversalOfferResponse.getPriceDouble(it.price) as Double
            }

            // This is null when every offer was filtered out, which gives an empty string. A
            // negative minimum, such as -1 against 5, also fails the > 0.0 check and yields an
            // empty string.
            val minNonDollarPrice = UniversalOfferResponse.getPriceDouble(minOfferPrice?.price)

            if (minNonDollarPrice != null && minNonDollarPrice > 0.0) {
                price = PriceFormatter.formatPrice(minNonDollarPrice, true)
            } else {
                price = ""
            }
        } else {
            // With zero or one offer, only the first raw offer counts. A missing, null, zero or
            // negative price gives an empty string.
            val offer = this.offers?.firstOrNull()?.let {
                UniversalOfferResponse.getPriceDouble(it.price)
            }

            if (offer != null && offer > 0.0) {
                price = PriceFormatter.formatPrice(offer, true)
            } else {
                price = ""
            }
        }

        return price
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // Written with writeValue, so createFromParcel reads it back with readValue and this
        // class's class loader.
        out.writeValue(attributes)
        out.writeString(brand)
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }
        out.writeString(name)
        out.writeInt(if (fsaHsaEligible) 1 else 0)
        if (offers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count is written before the offers, so the reader can size its list and read
            // exactly that many.
            out.writeInt(offers.size)
            offers.forEach { offer -> offer.writeToParcel(out, flags) }
        }
        if (rating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(rating.toDouble())
        }
        if (reviewCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(reviewCount.toInt())
        }
        // A null list survives the round trip, because createStringArrayList returns null for the
        // marker that writeStringList writes.
        out.writeStringList(offerStores)
        out.writeString(storePath)
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            price.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<UniversalProduct> {
        override fun createFromParcel(parcel: Parcel): UniversalProduct {
            val s = parcel.readInt()
            val attrs = parcel.readValue(UniversalProduct::class.java.classLoader) as l_2?
            val brand = parcel.readString()
            val image = if (parcel.readInt() == 0) {
                null
            } else {
                ProductImage.CREATOR.createFromParcel(parcel)
            }
            // The name is always written, so this read is non-null as long as the read order
            // matches writeToParcel.
            val name = parcel.readString()!!
            val fsaHsaEligible = parcel.readInt() != 0
            val offers = if (parcel.readInt() == 0) {
                null
            } else {
                val offersSize = parcel.readInt()
                val offers = ArrayList<UniversalOfferResponse>(offersSize)
                for (i in 0 until offersSize) {
                    offers.add(parcelableCreator<UniversalOfferResponse>().createFromParcel(parcel))
                }
                offers
            }
            val rating = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val reviewCount = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            val offerStores = parcel.createStringArrayList()
            val storePath = parcel.readString()
            val price = if (parcel.readInt() == 0) {
                null
            } else {
                ProductPrice.CREATOR.createFromParcel(parcel)
            }

            return UniversalProduct(
                id = s,
                attributes = attrs,
                brand = brand,
                image = image,
                name = name,
                fsaHsaEligible = fsaHsaEligible,
                offers = offers,
                rating = rating,
                reviewCount = reviewCount,
                offerStores = offerStores,
                storePath = storePath,
                price = price
            )
        }

        /**
         * Array slots start as null for the framework to fill.
         */
        override fun newArray(size: Int): Array<UniversalProduct?> {
            return Array(size) { null }
        }
    }
}
