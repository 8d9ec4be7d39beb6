/*
 * Pairs a UniversalProduct with a double score attached to that recommendation.
 */
package st.babyli.babylist.network.responses

import st.babyli.babylist.data.UniversalProduct

data class RecommendedProduct (
        val product: UniversalProduct,
        val score: Double
)
