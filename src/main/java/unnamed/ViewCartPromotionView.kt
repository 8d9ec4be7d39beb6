package unnamed

import st.babyli.babylist.utility.EventTracker

/** The cart's offers screen seen: the offers applied to the cart and those it may still apply. */
class ViewCartPromotionView(
    private val tracker: EventTracker,
    private val appliedOffers: List<AnalyticsEvents.PromotionalOffer>,
    private val availableOffers: List<AnalyticsEvents.EligibleOffer>,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track(
            "viewCartPromotionView",
            "eventLocation" to AnalyticsEvents.EventLocation.CART,
            "promotionalOffers" to appliedOffers, "eligibleOffers" to availableOffers,
        )
    }
}
