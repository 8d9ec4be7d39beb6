/*
 * Converts an API featured-promotions response into a model, returning null when the title is
 * missing or the product list is null or empty.
 */
package unnamed

import st.babyli.babylist.api.response.ApiFeaturedPromotionalProducts
import st.babyli.babylist.feature.shop.productlist.toProductListItem
import st.babyli.babylist.model.catalog.FeaturedPromotionalProducts

object FeaturedPromotionalProductsMapper {

  fun map(
    products: ApiFeaturedPromotionalProducts,
    deepLinkParser: DeepLinkParser
  ): FeaturedPromotionalProducts? {
    val title = products.title
    val heroProducts = products.products
    if (title == null || heroProducts.isNullOrEmpty()) {
      return null
    }

    val linkTitle = products.linkTitle
    val linkUrl = products.linkUrl
    // The link is kept only when both its title and URL are present. If either is null, the model
    // has no link.
    val link =
      if (linkTitle != null && linkUrl != null) {
        FeaturedPromotionalProducts.Link(linkTitle, linkUrl)
      } else {
        null
      }

    return FeaturedPromotionalProducts(
      title = title,
      link = link,
      products = heroProducts.map {
        // Every product goes through the same conversion, with 0 as the second argument and null
        // as the last one.
        CatalogMapper.toCatalogItem(it, 0).toProductListItem(deepLinkParser, null)
      },
    )
  }
}
