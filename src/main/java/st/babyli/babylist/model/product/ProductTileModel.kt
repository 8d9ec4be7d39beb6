/*
 * Holds what one product tile shows: title, brand, images, prices and promotions, store icons with
 * an overflow count, registry status, rating and review count, and where a tap on the tile leads.
 */
package st.babyli.babylist.model.product

import st.babyli.babylist.model.ImageUrls
import unnamed.ItemGroup
import kotlinx.collections.immutable.ImmutableList
import unnamed.ProductTileBadge

data class ProductTileModel(
    val id: Int,
    val title: String,
    val brand: String,
    val badge: ProductTileBadge?,
    val imageUrls: ImageUrls,
    val primaryOfferUrl: String,
    val isAddedToRegistry: Boolean,
    val priceAndPromo: ItemGroup,
    val lowestPriceDouble: Double,
    val stores: ImmutableList<String>,
    val storeOverflowCount: Int,
    val clickedDestination: ProductClickedDestination,
    val rating: Double,
    val reviewCount: Int
)
