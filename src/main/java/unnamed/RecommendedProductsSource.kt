/*
 * Supplies recommendation state and product counts per placement, plus a recommendation stream.
 */
package unnamed

interface RecommendedProductsSource {

    fun getRecommendationState(placement: Placement): RecommendationState

    fun getProductCount(placement: Placement): Long

    fun getRecommendationFlow(): RecommendationStream
}
