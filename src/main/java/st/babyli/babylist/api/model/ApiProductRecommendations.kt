/*
 * Groups a titled list of recommended products with a recommender model version string and an
 * optional related link, all nullable.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiProductRecommendations(
  @SerializedName("title") val title: String? = null,
  @SerializedName("product_recommender_model_version") val modelVersion: String? = null,
  @SerializedName("products") val products: List<ApiHeroProduct>? = null,
  @SerializedName("related_link") val relatedLink: ApiProductRecommendationsLink? = null
)
