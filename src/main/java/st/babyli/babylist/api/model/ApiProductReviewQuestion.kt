/*
 * Holds one product question mapped from JSON by Gson, nesting its author and a typed list of
 * ApiProductReviewAnswer objects.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * answerCount is read from JSON and not counted from answers, so the two may disagree; timestamps
 * remain raw strings and missing keys leave null.
 */
data class ApiProductReviewQuestion(
    @field:SerializedName("id")
    val id: Int? = null,
    @field:SerializedName("created_at")
    val createdAt: String? = null,
    @field:SerializedName("approved_at")
    val approvedAt: String? = null,
    @field:SerializedName("text")
    val text: String? = null,
    @field:SerializedName("up_votes")
    val upVotes: Int? = null,
    @field:SerializedName("answer_count")
    val answerCount: Int? = null,
    @field:SerializedName("user")
    val user: ApiProductReviewUser? = null,
    @field:SerializedName("product_url")
    val productUrl: String? = null,
    @field:SerializedName("answers")
    val answers: List<ApiProductReviewAnswer>? = null
)
