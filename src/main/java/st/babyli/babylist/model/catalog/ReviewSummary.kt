/*
 * Carries aggregate review statistics: an average rating, rating and review counts, a per-star
 * breakdown, and constants naming the five star levels.
 */
package st.babyli.babylist.model.catalog

data class ReviewSummary(
    val rating: Double,
    val ratingCount: Int,
    val reviewCount: Int,
    val ratingSummaries: List<RatingSummary>
) {
    data class RatingSummary(val rating: Int, val count: Int, val percentage: Int)

    companion object {
        const val RATING_5_STARS = 5
        const val RATING_4_STARS = 4
        const val RATING_3_STARS = 3
        const val RATING_2_STARS = 2
        const val RATING_1_STAR = 1
    }
}
