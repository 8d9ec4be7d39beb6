package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * socialMediaLink is typed Any?, so it has no fixed type, and createdAt stays an unparsed String.
 */
data class ApiGenericProductReview(
    @z0f("id") val id: Int? = null,
    @z0f("content") val content: String? = null,
    @z0f("created_at") val createdAt: String? = null,
    @z0f("social_media_link") val socialMediaLink: Any? = null,
    @z0f("rating") val rating: Int? = null,
    @z0f("summary_review") val summaryReview: String? = null,
    @z0f("user_name") val userName: String? = null
)
