/*
 * Holds one answer to a catalog question, with its author, votes, staff flag, replies and
 * best-answer flag.
 */
package st.babyli.babylist.model.catalog

data class CatalogItemAnswer(
    val id: Int,
    val createdAt: String,
    val text: String,
    val upVotes: Int,
    val isStaff: Boolean,
    val user: ReviewUser,
    val replyCount: Int,
    val replies: List<Any>,
    val bestAnswer: Boolean
)
