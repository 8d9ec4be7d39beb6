/*
 * Holds a product's review statistics parsed from JSON by Gson: an average rating, overall rating
 * and review counts, and a count-and-percentage breakdown for each star value from one to five.
 * Callers read one star's breakdown or count through the when-based lookups, where values outside
 * one to five fall back to the overall count or to null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName
import unnamed.numberFormat
import unnamed.toIntOrZero

data class ApiProductReviewSummary(
    @SerializedName("rating")
    val rating: Double? = null,

    @SerializedName("rating_count")
    val ratingCount: Int? = null,

    @SerializedName("review_count")
    val reviewCount: Int? = null,


    @SerializedName("rating1")
    val rating1: ApiRatingSummary? = null,

    @SerializedName("rating2")
    val rating2: ApiRatingSummary? = null,

    @SerializedName("rating3")
    val rating3: ApiRatingSummary? = null,

    @SerializedName("rating4")
    val rating4: ApiRatingSummary? = null,

    @SerializedName("rating5")
    val rating5: ApiRatingSummary? = null,

) {

    companion object {
        /**
         * Zero totals and empty per-star breakdowns, so no breakdown is null here, unlike a parsed
         * instance where absent keys stay null.
         */
        fun defaultInstance(): ApiProductReviewSummary = ApiProductReviewSummary(
            rating = 0.0,

            ratingCount = 0,
            reviewCount = 0,

            rating1 = ApiRatingSummary(),
            rating2 = ApiRatingSummary(),
            rating3 = ApiRatingSummary(),
            rating4 = ApiRatingSummary(),
            rating5 = ApiRatingSummary(),
        )
    }

    val ratingCountDisplay: String
        get() {
            val count = ratingCount.toIntOrZero()
            return numberFormat.format(count)
        }

    /**
     * A null or out-of-range rating, such as 0 or 6, returns the overall rating count instead.
     */
    fun ratingCountFromValue(rating: Int?): Int {
        return when (rating) {
            5 -> rating5?.count.toIntOrZero()
            4 -> rating4?.count.toIntOrZero()
            3 -> rating3?.count.toIntOrZero()
            2 -> rating2?.count.toIntOrZero()
            1 -> rating1?.count.toIntOrZero()
            else -> ratingCount.toIntOrZero()
        }
    }

    /**
     * Unlike the count lookup, a value outside one to five yields null rather than a fallback.
     */
    fun ratingSummaryFromValue(rating: Int): ApiRatingSummary? {
        return when (rating) {
            5 -> rating5
            4 -> rating4
            3 -> rating3
            2 -> rating2
            1 -> rating1
            else -> null
        }
    }

    data class ApiRatingSummary(
        @SerializedName("count")
        val count: Int? = null,

        @SerializedName("percentage")
        val percentage: Int? = null
    )
}
