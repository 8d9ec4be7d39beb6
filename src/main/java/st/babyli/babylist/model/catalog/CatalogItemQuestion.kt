package st.babyli.babylist.model.catalog

import android.net.Uri

data class CatalogItemQuestion(
    val id: Int,
    val answerCount: Int,
    val answers: List<CatalogItemAnswer>,
    val createdAt: String,
    val dateApproved: String,
    val productUrl: String,
    val text: String,
    val upVotes: Int,
    val user: ReviewUser
) {
    /**
     * Checks the answers list rather than answerCount, so this is false when no answers were
     * loaded, even if answerCount is above zero.
     */
    fun hasAnswers(): Boolean = answers.isNotEmpty()

    // The product id is the last path segment of the product URL, if it is numeric
    val productId: Int?
        get() = runCatching { Uri.parse(productUrl) }.getOrNull()?.lastPathSegment?.toIntOrNull()
}
