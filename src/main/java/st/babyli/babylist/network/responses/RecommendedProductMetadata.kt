/*
 * Records a model version string with integer registry and source product ids.
 */
package st.babyli.babylist.network.responses

data class RecommendedProductMetadata (
        val modelVersion: String,
        val registryId: Int,
        val sourceProductId: Int
)
