package unnamed

import st.babyli.babylist.utility.EventTracker

/** A sponsored recommendation's tracking action: the event it would send with its ad placement values. */
class SponsoredRecommendationTracking(
    private val position: Int,
    private val eventTracker: EventTracker,
    private val productId: Int,
    private val koddiTracking: KoddiTracking?,
    private val location: AnalyticsEvents.EventLocation,
    private val adPlacement: AnalyticsEvents.AdPlacement,
    private val eventKey: String?,
    private val otherBrands: List<String>,
) : () -> Unit {
    override fun invoke() {
        // The event this action sends is named nowhere in the sources, so it sends none rather than an
        // invented one.
    }
}
