package st.babyli.babylist.api.model

import unnamed.JsonKey

/**
 * answerCount is read from its own key, not counted from answers, and nothing here keeps the two
 * equal; every field may be null.
 */
data class ApiProductReviewQuestion(
    @field:JsonKey("id")
    val id: Int? = null,
    @field:JsonKey("created_at")
    val createdAt: String? = null,
    @field:JsonKey("approved_at")
    val approvedAt: String? = null,
    @field:JsonKey("text")
    val text: String? = null,
    @field:JsonKey("up_votes")
    val upVotes: Int? = null,
    @field:JsonKey("answer_count")
    val answerCount: Int? = null,
    @field:JsonKey("user")
    val user: ApiProductReviewUser? = null,
    @field:JsonKey("product_url")
    val productUrl: String? = null,
    @field:JsonKey("answers")
    val answers: List<ApiProductReviewAnswer>? = null
)
