package unnamed

import st.babyli.babylist.feature.placements.BannerScreen
import st.babyli.babylist.model.placements.Ad
import st.babyli.babylist.utility.EventTracker

/**
 * The banner ad's call to action, tapped ([BannerScreen.Event.Dismiss] is the banner's one
 * event): the tap is tracked as an ad event at [location], then the ad's link opens from there.
 * A banner without a call to action opens nothing.
 */
class CtaClickCallback(
    private val ad: Ad.Banner,
    private val navigator: DeeplinkNavigator,
    private val tracker: EventTracker,
    private val location: AnalyticsEvents.EventLocation,
) : (BannerScreen.Event) -> Unit {
    override fun invoke(event: BannerScreen.Event) {
        when (event) {
            BannerScreen.Event.Dismiss -> {
                val cta = ad.cta ?: return
                EventTracker.runTracking(AdEventAction(tracker, ad, location))
                navigator.navigate(cta.deeplinkUrl, location)
            }
        }
    }
}
