/*
 * Holds one reply to an answer on a catalog item, with its author and a staff flag.
 */
package st.babyli.babylist.model.catalog

data class CatalogItemAnswerReply(
    val id: Int,
    val createdAt: String,
    val isStaff: Boolean,
    val text: String,
    val user: ReviewUser
)
