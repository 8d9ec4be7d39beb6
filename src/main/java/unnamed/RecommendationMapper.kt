/*
 * Maps a recommended products response into a list of ProductRecommendation, one per group,
 * turning null text fields into empty strings.
 */
package unnamed

import st.babyli.babylist.api.response.RecommendedProductsResponse
import st.babyli.babylist.model.catalog.ProductRecommendation

fun toRecommendations(
    response: RecommendedProductsResponse,
): ArrayList<ProductRecommendation> {
    // A missing group list gives an empty ArrayList, and missing products give an empty list; each
    // product goes through HeroProductMapper.
    return response.recommendedProducts
        .orEmpty()
        .mapTo(ArrayList()) { group ->
            ProductRecommendation(
                title = group.title.orEmpty(),
                modelVersion = group.modelVersion.orEmpty(),
                products = group.products
                    .orEmpty()
                    .map { HeroProductMapper.toHeroProduct(it) },
                relatedLink = group.relatedLink
                    ?.takeIf { NonBlankStrings.isNotBlank(it.url) }
                    ?.let {
                        // A related link is kept only when its URL is non-blank; otherwise
                        // relatedLink is null.
                        ProductRecommendation.Link(
                            title = it.title.orEmpty(),
                            url = it.url.orEmpty()
                        )
                    },
            )
        }
}
