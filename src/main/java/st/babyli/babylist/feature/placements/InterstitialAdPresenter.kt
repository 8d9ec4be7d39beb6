/*
 * Builds the interstitial ad screen's state from the ad stored under the screen's id and turns the
 * screen's events into navigation. present looks the ad up once with remember and keeps it only if
 * it is an Ad.Interstitial. If there is no usable ad, it pops the screen from an ImpressionEffect
 * and returns a default state. Otherwise it tracks one ad view and exposes the ad's texts and
 * image with an event sink: close pops the screen, and each CTA hands its deeplink URL to
 * eventTracker.
 */
package st.babyli.babylist.feature.placements

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.feature.placements.InterstitialAdScreen.InterstitialAdEvent
import st.babyli.babylist.feature.placements.InterstitialAdScreen.InterstitialAdState
import st.babyli.babylist.model.placements.Ad
import st.babyli.babylist.utility.EventTracker
import unnamed.AdPlacementManager
import unnamed.DeeplinkNavigator
import com.slack.circuitx.effects.ImpressionEffect
import timber.log.Timber
import unnamed.AnalyticsEvents
import unnamed.TrackAdViewAction

class InterstitialAdPresenter
@AssistedInject
constructor(
    @Assisted private val navigator: Navigator,
    @Assisted private val screen: InterstitialAdScreen,
    private val eventTracker: DeeplinkNavigator,
    private val adRepository: AdPlacementManager,
    private val logger: EventTracker,
) : Presenter<InterstitialAdState> {
    // Dagger supplies the injected dependencies, and callers pass the navigator and screen at
    // creation time.
    @AssistedFactory
    interface InterstitialAdPresenterFactory {
        fun create(
            navigator: Navigator,
            screen: InterstitialAdScreen,
        ): InterstitialAdPresenter
    }

    @Composable
    override fun present(): InterstitialAdState {
        val adId = screen.adId
        val ad =
            remember {
                // Looked up only on first composition, because remember has no keys.
                val loadedAd = adRepository.findAdById(adId)
                if (loadedAd !is Ad.Interstitial) {
                    // A null lookup is not logged here; the fallback block below logs it as not
                    // found.
                    if (loadedAd != null) {
                        Timber.e(
                            "Ad $adId is not of type ${Ad.Interstitial::class.simpleName}",
                        )
                    }
                    null
                } else {
                    loadedAd
                }
            } ?: run {
                // Without an interstitial ad there is nothing to show, so leave the screen.
                ImpressionEffect {
                    Timber.e("Interstitial ad $adId not found")
                    navigator.pop()
                }
                // Returns early, so no view is tracked and no event sink is wired for a missing
                // ad.
                return InterstitialAdState()
            }

        ImpressionEffect {
            EventTracker.runTracking(TrackAdViewAction(logger, ad, AnalyticsEvents.EventLocation.HOME_PAGE))
        }

        return InterstitialAdState(
            title = ad.title,
            body = ad.body,
            imageUrl = ad.imageUrl,
            ctaText = ad.cta?.text,
            secondaryCtaText = ad.secondaryCta?.text,
            eventSink = { event ->
                when (event) {
                    InterstitialAdEvent.InterstitialOnClose -> navigator.pop()
                    // An ad without this CTA leaves the click as a no-op; both CTAs report
                    // HOME_PAGE as the location.
                    InterstitialAdEvent.InterstitialOnClickCta -> ad.cta?.let { eventTracker.navigate(it.deeplinkUrl, AnalyticsEvents.EventLocation.HOME_PAGE) }
                    InterstitialAdEvent.InterstitialOnClickSecondaryCta -> ad.secondaryCta?.let { eventTracker.navigate(it.deeplinkUrl, AnalyticsEvents.EventLocation.HOME_PAGE) }
                }
            },
        )
    }
}
