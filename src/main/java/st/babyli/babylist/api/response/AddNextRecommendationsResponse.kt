/*
 * Carries one optional ApiAddNextRecommendation, read from the add_next_recommendations key and
 * null when that key is missing.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.service.response.ApiAddNextRecommendation

data class AddNextRecommendationsResponse(
    @SerializedName("add_next_recommendations")
    val addNextRecommendations: ApiAddNextRecommendation? = null
)
