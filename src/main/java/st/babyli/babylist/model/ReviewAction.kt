/*
 * Lists the review-related actions a tap can request.
 */
package st.babyli.babylist.model

enum class ReviewAction {
    SCROLL_TO_REVIEWS,
    VIEW_QUESTIONS,
    VIEW_REVIEWS,
    WRITE_A_REVIEW
}
