/*
 * Holds one catalog product's display data as an immutable data class that can sit in a
 * RecyclerView list. Optional fields default to null or empty lists, while id, genericProductId,
 * imageUrls, rating, reviewCount and title must always be supplied.
 */
package st.babyli.babylist.model.catalog

import st.babyli.babylist.model.ImageUrls
import st.babyli.babylist.model.ItemOffer
import st.babyli.babylist.model.PriceDisplay
import st.babyli.babylist.model.ProductBadge
import st.babyli.babylist.model.interfaces.RecyclerViewItem

data class HeroProduct(
    val id: Int,
    val genericProductId: Int,
    val availableOnBabylist: Boolean? = null,
    val brand: String? = null,
    val callouts: List<CatalogCallout> = emptyList(),
    val imageUrls: ImageUrls,
    val merchandisingMessage: String? = null,
    val offers: List<ItemOffer> = emptyList(),
    val productBadge: ProductBadge? = null,
    val productOptionsCta: String? = null,
    val rating: Double,
    val reviewCount: Int,
    val shortTitle: String? = null,
    val title: String,
    val priceDisplay: PriceDisplay? = null
) : RecyclerViewItem
