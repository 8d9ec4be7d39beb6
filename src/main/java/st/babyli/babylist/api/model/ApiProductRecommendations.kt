package st.babyli.babylist.api.model

import unnamed.z0f

data class ApiProductRecommendations(
  @z0f("title") val title: String? = null,
  @z0f("product_recommender_model_version") val modelVersion: String? = null,
  @z0f("products") val products: List<ApiHeroProduct>? = null,
  @z0f("related_link") val relatedLink: ApiProductRecommendationsLink? = null
)
