package st.babyli.babylist.api.model

import unnamed.JsonKey

/**
 * Every field defaults to null, so absent keys stay null; replies keeps untyped elements and
 * createdAt stays an unparsed string.
 */
data class ApiProductReviewAnswer(
    @field:JsonKey("id")
    val id: Int? = null,
    @field:JsonKey("created_at")
    val createdAt: String? = null,
    @field:JsonKey("text")
    val text: String? = null,
    @field:JsonKey("up_votes")
    val upVotes: Int? = null,
    @field:JsonKey("is_staff")
    val isStaff: Boolean? = null,
    @field:JsonKey("user")
    val user: ApiProductReviewUser? = null,
    @field:JsonKey("reply_count")
    val replyCount: Int? = null,
    @field:JsonKey("replies")
    val replies: List<Any>? = null,
    @field:JsonKey("best_answer")
    val bestAnswer: Boolean? = null
)
