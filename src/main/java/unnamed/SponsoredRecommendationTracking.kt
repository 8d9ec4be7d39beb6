package unnamed

import st.babyli.babylist.utility.EventTracker

/** A sponsored recommendation's tracking action: sends "trackSponsoredRecommendation" with its ad placement values. */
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
        eventTracker.avo.track(
            "trackSponsoredRecommendation",
            "position" to position, "productId" to productId, "koddiTracking" to koddiTracking,
            "eventLocation" to location, "placement" to adPlacement, "eventKey" to eventKey,
            "otherBrands" to otherBrands,
        )
    }
}
