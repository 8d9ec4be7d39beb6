/*
 * Calling onReviewTap() with no argument requests scrolling to reviews.
 */
package st.babyli.babylist.model

interface ReviewTapListener {
    fun onReviewTap(reviewAction: ReviewAction = ReviewAction.SCROLL_TO_REVIEWS)
}
