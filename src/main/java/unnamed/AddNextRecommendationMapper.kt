package unnamed

import st.babyli.babylist.model.registry.AddNextRecommendation
import st.babyli.babylist.model.registry.RecommendedProduct
import st.babyli.babylist.service.response.ApiAddNextRecommendation

/**
 * The API's add-next recommendations as the item's model: recommendations without a product are
 * dropped, a missing score counts 0 and a missing sponsored flag false; each sponsored product's
 * tracking keeps its position among the recommendations.
 */
fun ApiAddNextRecommendation.toAddNextRecommendation(): AddNextRecommendation = AddNextRecommendation(
    modelVersion = metaData?.modelVersion,
    recommendedProducts = recommendedProducts.orEmpty().mapIndexedNotNull { position, recommended ->
        recommended.product?.let { product ->
            RecommendedProduct(
                product = product.toUniversalProduct(),
                score = recommended.score ?: 0.0,
                isSponsored = recommended.isSponsored ?: false,
                koddiTracking = recommended.koddiTracking?.let { KoddiTrackingMapper.toKoddiTracking(it, position) },
            )
        }
    },
)
