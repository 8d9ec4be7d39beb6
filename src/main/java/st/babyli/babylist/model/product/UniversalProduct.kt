/*
 * Carries a product and its seller offers as a parcelable value, with derived offer fields
 * computed once from the offer list at construction.
 */
package st.babyli.babylist.model.product

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.ImageUrls
import st.babyli.babylist.model.ItemOffer
import st.babyli.babylist.model.catalog.CatalogItem

@Parcelize
data class UniversalProduct(
    val id: Int,
    val brand: String?,
    val image: ImageUrls,
    val name: String,
    val fsaHsaEligible: Boolean = false,
    val offers: List<ItemOffer>,
    val rating: Double?,
    val reviewCount: Int?,
    val fallbackBabylistStoreUrl: String? = null
) : Parcelable {
    // Null when there are no offers
    @IgnoredOnParcel
    val lowestOffer: ItemOffer? = offers.minByOrNull { offer -> offer.priceAsDouble }

    /**
     * First matching offer, or null; derived fields are skipped when parceling and rebuilt from
     * offers on restore.
     */
    @IgnoredOnParcel
    val babylistOffer: ItemOffer? = offers.find { offer -> offer.isBabylistOffer() }

    /**
     * False for zero or one offer.
     */
    @IgnoredOnParcel
    val hasMultipleOffers: Boolean = offers.size > 1

    @Deprecated("")
    fun asCatalogItem() = CatalogItem(this)
}
