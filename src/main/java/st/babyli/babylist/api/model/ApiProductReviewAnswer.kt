/*
 * Holds one answer to a product question as Gson reads it from JSON, with its author nested as a
 * user object.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so absent keys stay null; createdAt is an unparsed string, and
 * replies, typed Any, come back as untyped Gson structures.
 */
data class ApiProductReviewAnswer(
    @field:SerializedName("id")
    val id: Int? = null,
    @field:SerializedName("created_at")
    val createdAt: String? = null,
    @field:SerializedName("text")
    val text: String? = null,
    @field:SerializedName("up_votes")
    val upVotes: Int? = null,
    @field:SerializedName("is_staff")
    val isStaff: Boolean? = null,
    @field:SerializedName("user")
    val user: ApiProductReviewUser? = null,
    @field:SerializedName("reply_count")
    val replyCount: Int? = null,
    @field:SerializedName("replies")
    val replies: List<Any>? = null,
    @field:SerializedName("best_answer")
    val bestAnswer: Boolean? = null
)
