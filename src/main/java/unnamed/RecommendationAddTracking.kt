package unnamed

import st.babyli.babylist.utility.EventTracker

/** A recommendation's tracking action: the event it would send with the product and its place in the recommendations. */
class RecommendationAddTracking(
    private val eventTracker: EventTracker,
    private val productSummary: ProductSummary,
    private val recommendationPosition: Int,
    private val otherBrands: List<String>,
    private val modelVersion: String?,
) : () -> Unit {
    override fun invoke() {
        // The event this action sends is named nowhere in the sources, so it sends none rather than an
        // invented one.
    }
}
