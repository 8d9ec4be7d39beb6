package st.babyli.babylist.api.model

import unnamed.JsonKey

/**
 * Both fields default to null, so callers must check each before use.
 */
data class ApiProductRecommendationsLink(
    @field:JsonKey("title")
    val title: String? = null,
    @field:JsonKey("url")
    val url: String? = null
)
