/*
 * Holds a titled list of hero products and its model version, mapped to
 * product_recommender_model_version.
 */
package st.babyli.babylist.service.response

import json.Json
import st.babyli.babylist.model.catalog.HeroProduct

data class ProductRecommendation(
    val title: String,
    @field:Json("product_recommender_model_version") val modelVersion: String,
    val products: List<HeroProduct>,
)
