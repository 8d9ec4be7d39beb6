package unnamed

import st.babyli.babylist.api.response.RecommendedProductsResponse
import st.babyli.babylist.model.catalog.ProductRecommendation

object RecommendationMapper {
    /**
     * A recommendation without a title is left out; a missing model version reads as empty, and a
     * related link without a title or url as no link.
     */
    fun toRecommendations(response: RecommendedProductsResponse): List<ProductRecommendation> =
        response.recommendedProducts.orEmpty().mapNotNull { recommendation ->
            val title = recommendation.title ?: return@mapNotNull null
            val link = recommendation.relatedLink
            ProductRecommendation(
                title = title,
                modelVersion = recommendation.modelVersion.orEmpty(),
                products = recommendation.products.orEmpty().map { HeroProductMapper.toHeroProduct(it) },
                relatedLink = if (link?.title != null && link.url != null) {
                    ProductRecommendation.Link(link.title, link.url)
                } else {
                    null
                },
            )
        }
}
