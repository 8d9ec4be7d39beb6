/*
 * Groups float helpers for distance and linear interpolation with the conversion of a questions
 * response into CatalogItemQuestion objects. The conversion keeps response order and gives most
 * missing fields empty, zero or false defaults.
 */
package unnamed

import kotlin.math.hypot
import st.babyli.babylist.api.response.ProductQuestionsResponse
import st.babyli.babylist.model.catalog.CatalogItemAnswer
import st.babyli.babylist.model.catalog.CatalogItemQuestion
import st.babyli.babylist.model.catalog.ReviewUser

/**
 * Maps [ProductQuestionsResponse] data into catalog-specific data structures.
 */
object ProductQuestionMapper {
    /**
     * Returns the Euclidean distance between the points ([x1], [y1]) and ([x2], [y2]).
     */
    @JvmStatic
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float =
        hypot(x2 - x1, y2 - y1)

    /**
     * Linearly interpolate between [start] and [stop] with [fraction] fraction between them.
     */
    @JvmStatic
    fun interpolate(start: Float, stop: Float, fraction: Float): Float =
        fraction * stop + (1.0f - fraction) * start

    /**
     * Questions and answers without an id are skipped.
     */
    @JvmStatic
    fun toCatalogQuestions(response: ProductQuestionsResponse): ArrayList<CatalogItemQuestion> {
        // A null question list yields an empty ArrayList.
        val rawQuestions = response.productReviewQuestions ?: emptyList()
        return rawQuestions.mapNotNullTo(ArrayList()) { raw ->
            val id = runCatching {
                // A null id, or any exception thrown by toInt, makes runCatching give null, and
                // the question is dropped. For example, three questions whose second id is null
                // produce a two-item list.
                requireNotNull(raw.id) { "Question ID cannot be null" }.toInt()
            }.getOrNull() ?: return@mapNotNullTo null
            // The answer count comes from raw.answerCount, not from the number of answers kept
            // below.
            CatalogItemQuestion(
                id,
                raw.answerCount.orZero(),
                (raw.answers ?: emptyList()).mapNotNull { answer ->
                    val answerId = runCatching {
                        // Answers follow the same rule: an answer with a null or unconvertible id
                        // is left out of its question's list.
                        requireNotNull(answer.id) { "Answer ID cannot be null" }.toInt()
                    }.getOrNull() ?: return@mapNotNull null
                    // Replies are passed through unmapped, and a missing user nickname stays null
                    // inside ReviewUser.
                    CatalogItemAnswer(
                        answerId,
                        answer.createdAt.orEmpty(),
                        answer.text.orEmpty(),
                        answer.upVotes.orZero(),
                        answer.isStaff.orFalse(),
                        ReviewUser(answer.user?.nickName),
                        answer.replyCount.orZero(),
                        answer.replies ?: emptyList(),
                        answer.bestAnswer.orFalse()
                    )
                },
                raw.createdAt.orEmpty(),
                raw.approvedAt.orEmpty(),
                raw.productUrl.orEmpty(),
                raw.text.orEmpty(),
                raw.upVotes.orZero(),
                ReviewUser(raw.user?.nickName)
            )
        }
    }
}
