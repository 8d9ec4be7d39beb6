/*
 * Groups a titled list of product items with an optional link that has its own title and URL.
 */
package st.babyli.babylist.model.catalog

import st.babyli.babylist.feature.shop.productlist.ProductListItem

data class FeaturedPromotionalProducts(
    val title: String,
    val link: Link?,
    val products: List<ProductListItem>
) {

    data class Link(
        val title: String,
        val url: String
    )
}
