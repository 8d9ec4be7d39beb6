/*
 * Holds an item's overall rating and per-star breakdowns, with lookups from a star value to its
 * count or summary and display strings for the totals.
 */
package st.babyli.babylist.service.response

import mf.quantityDisplay

data class CatalogItemReviewSummary(
    val rating: Double,
    val ratingCount: Int,
    val reviewCount: Int,
    val rating1: RatingSummary,
    val rating2: RatingSummary,
    val rating3: RatingSummary,
    val rating4: RatingSummary,
    val rating5: RatingSummary,
) {
    val ratingCountDisplay: String
        get() = ratingCount.quantityDisplay()

    val reviewCountDisplay: String
        get() = reviewCount.quantityDisplay()

    /**
     * Values 1 to 5 give that star's count; null or any other value falls back to the total
     * ratingCount, so 0 or 7 both return ratingCount.
     */
    fun ratingCountFromValue(rating: Int?): Int {
        return when (rating) {
            1 -> rating1.count
            2 -> rating2.count
            3 -> rating3.count
            4 -> rating4.count
            5 -> rating5.count
            else -> ratingCount
        }
    }

    /**
     * Unlike the count lookup, out-of-range values give null here.
     */
    fun ratingSummaryFromValue(rating: Int): RatingSummary? {
        return when (rating) {
            1 -> rating1
            2 -> rating2
            3 -> rating3
            4 -> rating4
            5 -> rating5
            else -> null
        }
    }

    companion object {
        /**
         * Gives an all-zero summary with empty star breakdowns.
         */
        fun defaultInstance() = CatalogItemReviewSummary(
            rating = 0.0,
            ratingCount = 0,
            reviewCount = 0,
            rating5 = RatingSummary(),
            rating4 = RatingSummary(),
            rating3 = RatingSummary(),
            rating2 = RatingSummary(),
            rating1 = RatingSummary(),
        )
    }

    data class RatingSummary(
        val count: Int = 0,
        val percentage: Int = 0,
    )
}
