/*
 * Immutable record of one review, where the rating, summary and social link may be null.
 */
package st.babyli.babylist.network.responses

data class ReviewResponse(
    val id: Int,
    val content: String,
    val createdAt: String,
    val socialMediaLink: String?,
    val rating: Double?,
    val summaryReview: String?,
    val userName: String
)
