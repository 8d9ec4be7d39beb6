package unnamed

import st.babyli.babylist.utility.EventTracker

/** A recommendation's tracking action: sends "trackRecommendation" with the product and its place in the recommendations. */
class RecommendationAddTracking(
    private val eventTracker: EventTracker,
    private val productSummary: ProductSummary,
    private val recommendationPosition: Int,
    private val otherBrands: List<String>,
    private val modelVersion: String?,
) : () -> Unit {
    override fun invoke() {
        eventTracker.avo.track(
            "trackRecommendation",
            "product" to productSummary, "position" to recommendationPosition,
            "otherBrands" to otherBrands, "modelVersion" to modelVersion,
        )
    }
}
