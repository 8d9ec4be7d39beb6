/*
 * Builds and carries a product that is about to be added, with hand-written Parcelable support so
 * it can travel in a Parcel. Four extension functions map web-scraped, web-added, catalog and
 * universal product models into this single shape, each filling in defaults such as a quantity of
 * one and tagging the result with an AddItemSource. writeToParcel and CREATOR must stay in step
 * field by field, because a Parcel has no field names and is read back purely by position.
 */
package st.babyli.babylist.model.product

import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.App
import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.ItemOffer
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.data.CurrencyFormatter
import unnamed.DeepLinkParser
import unnamed.WebGuideAddedProduct
import unnamed.WebGuideScrapedProduct

/**
 * Every field except source is optional with a default, so each mapper sets only the values its
 * input model actually has.
 */
data class AddableProduct(
    val title: String? = null,
    val note: String? = null,
    val isCashFund: Boolean = false,
    val isFavorite: Boolean = false,
    val isPrivate: Boolean = false,
    val isOpenToSecondhand: Boolean = false,
    val fsaHsaEnabled: Boolean = false,
    val price: String? = null,
    val quantity: Int? = null,
    val categoryId: Int? = null,
    val url: String? = null,
    val imageUrl: String? = null,
    val potentialImageURLs: List<String> = emptyList(),
    val scrapedData: Map<String, String> = emptyMap(),
    val productId: Int? = null,
    val productBrand: String? = null,
    val source: AddItemSource
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order here is the exact read order in createFromParcel; inserting, removing or
     * reordering one write shifts every later read onto the wrong value. Booleans go out as ints,
     * 1 for true and 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(note)
        dest.writeInt(if (isCashFund) 1 else 0)
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeInt(if (isPrivate) 1 else 0)
        dest.writeInt(if (isOpenToSecondhand) 1 else 0)
        dest.writeInt(if (fsaHsaEnabled) 1 else 0)
        dest.writeString(price)
        // A nullable Int is written as a presence flag followed by the value only when present,
        // e.g. quantity 3 writes 1 then 3, while null writes just 0.
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
        if (categoryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categoryId)
        }
        dest.writeString(url)
        dest.writeString(imageUrl)
        dest.writeStringList(potentialImageURLs)
        // The map is written as its entry count followed by alternating key and value strings in
        // iteration order, which lets the reader know how many pairs to consume.
        dest.writeInt(scrapedData.size)
        scrapedData.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
        if (productId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productId)
        }
        dest.writeString(productBrand)
        // The enum is stored by constant name, and valueOf on reading throws
        // IllegalArgumentException if that name no longer exists in AddItemSource.
        dest.writeString(source.name)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<AddableProduct> {
            override fun createFromParcel(parcel: Parcel) =
                AddableProduct(
                    title = parcel.readString(),
                    note = parcel.readString(),
                    isCashFund = parcel.readInt() != 0,
                    isFavorite = parcel.readInt() != 0,
                    isPrivate = parcel.readInt() != 0,
                    isOpenToSecondhand = parcel.readInt() != 0,
                    fsaHsaEnabled = parcel.readInt() != 0,
                    price = parcel.readString(),
                    quantity = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    categoryId = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    url = parcel.readString(),
                    imageUrl = parcel.readString(),
                    potentialImageURLs = parcel.createStringArrayList()!!,
                    scrapedData = run {
                        // The loop runs exactly size times, reading a key then a value each pass;
                        // a size of 0 yields an empty map, and LinkedHashMap keeps the written
                        // order.
                        val size = parcel.readInt()
                        val scrapedData = LinkedHashMap<String?, String?>(size)
                        (size downTo 1).forEach {
                            scrapedData[parcel.readString()] = parcel.readString()
                        }
                        @Suppress("UNCHECKED_CAST")
                        scrapedData as Map<String, String>
                    },
                    productId = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    productBrand = parcel.readString(),
                    source = AddItemSource.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<AddableProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * Null entries are dropped from the scraped images and the first remaining one becomes the main
 * image. A null or blank scraped title falls back to pageTitle, and a missing quantity becomes 1.
 */
fun WebGuideScrapedProduct.toAddableProduct(pageTitle: String): AddableProduct {
    val potentialImageURLs = images?.filterNotNull() ?: emptyList()
    val title = title?.takeUnless { it.isBlank() } ?: pageTitle
    val imageUrl = if (potentialImageURLs.isNotEmpty()) {
        potentialImageURLs.first()
    } else {
        null
    }
    return AddableProduct(
        title = title,
        note = note,
        isFavorite = isFavorite,
        price = price,
        quantity = quantity ?: 1,
        categoryId = categoryId,
        url = url,
        imageUrl = imageUrl,
        potentialImageURLs = potentialImageURLs,
        scrapedData = scrapedData ?: emptyMap(),
        source = AddItemSource.WEB
    )
}

/**
 * The URL prefers the first offer's URL and only builds one from genericProductId and id when
 * there are no offers or that URL is null.
 */
fun CatalogItem.toCashFundAddableProduct(urlHelper: DeepLinkParser = DeepLinkParser): AddableProduct {
    return AddableProduct(
        title = shortTitle,
        isCashFund = true,
        quantity = 1,
        // fixed category for cash funds
        categoryId = -13,
        url = offers.firstOrNull()?.url ?: urlHelper.buildProductUrlByIds(genericProductId, id),
        imageUrl = imageThumbURL,
        potentialImageURLs = listOf(imageLargeURL),
        productId = id,
        productBrand = brand,
        source = AddItemSource.CATALOG
    )
}

/**
 * The single images value is wrapped in a one-element list when present and also used as the main
 * image. The price is passed through CurrencyFormatter, and a missing source defaults to
 * HELLO_BABY.
 */
fun WebGuideAddedProduct.toAddableProduct(): AddableProduct {
    val title = title
    val potentialImageURLs = images?.let { listOf(it) } ?: emptyList()
    val imageUrl = images
    val price = CurrencyFormatter.format(price)
    val url = url

    return AddableProduct(
        title = title,
        quantity = 1,
        price = price,
        url = url,
        imageUrl = imageUrl,
        potentialImageURLs = potentialImageURLs,
        source = source ?: AddItemSource.HELLO_BABY
    )
}

/**
 * The main image prefers the large URL and falls back to the thumbnail, while only the thumbnail,
 * when not null, is offered as a potential image.
 */
fun UniversalProduct.toAddableProduct(offer: ItemOffer, source: AddItemSource): AddableProduct {
    return AddableProduct(
        title = name,
        quantity = 1,
        price = offer.priceDisplay?.price,
        url = offer.url,
        imageUrl = image.large ?: image.thumb,
        potentialImageURLs = listOfNotNull(image.thumb),
        productId = id,
        productBrand = brand,
        source = source
    )
}
