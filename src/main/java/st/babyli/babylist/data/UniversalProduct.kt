/*
 * Wraps a product record read by Gson and turns its raw offer responses into ItemOffer objects on
 * first use. The offer-count and validity checks read that cached list. Price text is worked out
 * from the raw offers instead. The catalog and external product conversions pass the whole product
 * along.
 */
package st.babyli.babylist.data

import com.google.gson.m_2
import com.google.gson.annotations.SerializedName

import kotlin.c0.m_2 as CollectionsHelper

import st.babyli.babylist.data.catalog.CatalogItem
import st.babyli.babylist.network.responses.ImageV3Response
import st.babyli.babylist.network.responses.UniversalPriceResponse

data class UniversalProduct(
    val id: Int,
    val attributes: m_2,
    val brand: String?,
    @SerializedName("image")
    val image: ImageV3Response?,
    val name: String,
    private val offers: List<UniversalOfferResponse>?,
    val rating: Double?,
    @SerializedName("review_count")
    val reviewCount: Int?,
    val offerStores: List<String>?,
    val storePath: String?,
    val price: UniversalPriceResponse?
) {
    // Lazily built from the raw offer responses on first call to offers()
    var itemOffers: MutableList<ItemOffer>? = null

    /**
     * Builds the list only while itemOffers is null, so later calls return the same cached list; a
     * null raw offer list yields an empty one.
     */
    fun offers(): List<ItemOffer> {
        if (itemOffers == null) {
            itemOffers = mutableListOf<ItemOffer>()

            offers?.let {
                for (offer in it) {
                    itemOffers?.add(ItemOffer(offer))
                }
            }
        }

        return itemOffers!!
    }

    fun hasMultipleOffers(): Boolean {
        return offers().size > 1
    }

    fun isValid(): Boolean {
        // With exactly one offer, the product is rejected if the offer that CollectionsHelper.V
        // returns has no price.
        if (offers().size == 1 && CollectionsHelper.V(offers()).price == null) return false
        if (offers().isEmpty()) return false
        return true
    }

    /**
     * Non-positive or missing prices give an empty string rather than formatted currency.
     */
    fun priceDisplay(): String = if (hasMultipleOffers()) {
        // Null and zero prices are dropped before the minimum is taken, e.g. null, 0.0, 12.5 and
        // 9.0 give 9.0.
        offers?.filter { (it.price ?: 0.0) != 0.0 }?.minByOrNull { it.price!! }?.price
    } else if (offers.isNullOrEmpty().not()) {
        CollectionsHelper.V(offers!!).price
    } else {
        null
    }
        ?.let { it -> if (it > 0) CurrencyFormatter.format(it, true) else null }
        ?: ""

    fun asCatalogItem() = CatalogItem(this)

    fun asExternalProduct(offer: ItemOffer, source: AddItemSource) =
        ExternalProduct(this, offer, source)
}
