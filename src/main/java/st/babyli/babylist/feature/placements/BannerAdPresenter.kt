/*
 * Builds the show-or-hide state of a text banner ad for one placement, inside Compose. present()
 * first hides Shop banners for registries outside the USA. Otherwise it runs
 * adStore.awaitPlacements() in an effect and reads the current banner from bannerState, returning
 * a hidden state while there is none. Once a banner exists, present() records an impression and
 * builds a click callback. That callback is tagged with the analytics location that
 * trackingLocation() picks for the placement. Dagger makes each instance through the assisted
 * factory, which takes the screen on each call.
 */
package st.babyli.babylist.feature.placements

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.placements.Ad
import st.babyli.babylist.utility.EventTracker
import unnamed.AdPlacementManager
import unnamed.AnalyticsEvents
import unnamed.CtaClickCallback
import unnamed.DeeplinkNavigator
import com.slack.circuitx.effects.ImpressionEffect
import unnamed.PlacementOrRegistryCallback
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository

class BannerAdPresenter @AssistedInject constructor(
    @Assisted screen: BannerScreen,
    val adStore: AdPlacementManager,
    val navigator: DeeplinkNavigator,
    val registryProvider: ActiveRegistryRepository,
    val tracker: EventTracker
) : Presenter<BannerScreen.State> {
    val placement = screen.placement

    @Composable
    override fun present(): BannerScreen.State {
        // Shop banners stay hidden when the registry address is outside the USA
        if (placement == BannerScreen.Placement.Shop && registryProvider.getRegistry2()?.address?.isNotInUSA == true) {
            // This returns before the LaunchedEffect below, so in this case placements are never
            // awaited.
            return BannerScreen.State(false)
        }
        // Keyed on Unit, so the wait starts once when present() enters composition and does not
        // restart on recomposition.
        LaunchedEffect(Unit) { adStore.awaitPlacements() }
        // collectAsState recomposes present() each time bannerState emits, so a banner that
        // arrives later turns the state visible.
        val ad: Ad.Banner? = adStore.bannerState.collectAsState().value.getValueOrNull()
        if (ad == null) return BannerScreen.State(false)

        // Reached only when a banner exists, so hidden states never report an impression.
        ImpressionEffect { PlacementOrRegistryCallback(0, this, ad).invoke() }
        // Keyed on the presenter and the ad, so recompositions with the same ad keep one callback,
        // while a new ad gets a fresh one.
        val eventSink = remember(this, ad) { CtaClickCallback(ad, navigator, tracker, trackingLocation()) }
        return BannerScreen.State(true, ad.title, ad.cta?.text, eventSink)
    }

    /**
     * Maps each placement to its own analytics location; for example, Feed gives FEED. The when
     * has no else branch, so each placement needs a line here.
     */
    fun trackingLocation(): AnalyticsEvents.EventLocation {
        return when (placement) {
            BannerScreen.Placement.Home -> AnalyticsEvents.EventLocation.HOME_PAGE
            BannerScreen.Placement.Guides -> AnalyticsEvents.EventLocation.GUIDES
            BannerScreen.Placement.Registry -> AnalyticsEvents.EventLocation.REGISTRY
            BannerScreen.Placement.Checklist -> AnalyticsEvents.EventLocation.CHECKLIST
            BannerScreen.Placement.Feed -> AnalyticsEvents.EventLocation.FEED
            BannerScreen.Placement.Shop -> AnalyticsEvents.EventLocation.SHOP
        }
    }

    /**
     * Because this factory extends Factory, code that holds a Factory calls the same
     * Dagger-generated create(screen).
     */
    @AssistedFactory
    fun interface BannerAdPresenterFactory : Factory

    /** The name most screens take the banner's factory under; the injected one is the same. */
    fun interface Factory {
        fun create(screen: BannerScreen): BannerAdPresenter
    }
}
