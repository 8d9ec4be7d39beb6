/*
 * Gson model for a titled link in product recommendations; either field stays null when missing.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiProductRecommendationsLink(
    @field:SerializedName("title")
    val title: String? = null,
    @field:SerializedName("url")
    val url: String? = null
)
