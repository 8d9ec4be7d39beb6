package unnamed

import kotlinx.collections.immutable.ImmutableList
import st.babyli.babylist.feature.shop.productlist.ProductListItem

/** The products of a promotional product row, shown as a grid under the section's title. */
data class ProductTileGrid(
    val items: ImmutableList<ProductListItem>,
    val id: String,
)
