/*
 * Models one product review read from JSON, with rating, text, author name and creation time.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * socialMediaLink is typed Any?, so Gson fills it with whatever JSON shape arrives, such as a
 * string, a map or a list.
 */
data class ApiGenericProductReview(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("social_media_link") val socialMediaLink: Any? = null,
    @SerializedName("rating") val rating: Int? = null,
    @SerializedName("summary_review") val summaryReview: String? = null,
    @SerializedName("user_name") val userName: String? = null
)
