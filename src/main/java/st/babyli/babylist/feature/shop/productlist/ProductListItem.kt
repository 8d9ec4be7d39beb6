package st.babyli.babylist.feature.shop.productlist

import st.babyli.babylist.model.PriceDisplay
import st.babyli.babylist.model.product.AddableProduct
import unnamed.PromotionalContentItem
import unnamed.ProductTileBadge
import unnamed.TrackingItem

/**
 * A product tile of a shop product list (built by CatalogItem.toProductListItem): what the tile
 * shows, where its product options link goes, and, for a cash or crowd fund, the product to add.
 */
data class ProductListItem(
    val imageUrl: String,
    val title: String,
    val brand: String,
    val productBadge: ProductTileBadge?,
    val puClickUrl: String,
    val productId: Int,
    val productListItemType: Type,
    val addableProduct: AddableProduct?,
    val genericProductId: Int,
    val fsaHsaCalloutText: String,
    val merchandisingMessage: String,
    val priceDisplay: PriceDisplay?,
    val isSponsored: Boolean,
    val tracking: TrackingItem?,
    val rating: Double,
    val reviewCount: Int,
) : PromotionalContentItem {
    /** A regular product, a cash fund, or the tile that adds a custom cash fund. */
    enum class Type {
        ITEM,
        CASH_FUND,
        ADD_CUSTOM_CASH_FUND,
    }
}
