/*
 * Presents an image banner ad for a Circuit screen: it loads the banner for screen.adScreen into
 * bannerState when present first runs, derives the display fields and a resolved deep link from
 * it, and records an impression for a shown banner. bannerState is shared with action classes such
 * as ReloadBannerAction and DisclaimerOverlayAction, which read and overwrite it, so a write from
 * them recomposes present with the new banner.
 */
package st.babyli.babylist.feature.placements

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.retained.rememberRetained
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuitx.effects.LaunchedImpressionEffect
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.model.placements.Ad
import st.babyli.babylist.model.placements.TrackingType
import st.babyli.babylist.utility.EventTracker
import unnamed.DeeplinkNavigator as ActivityIntentProvider
import unnamed.AdPlacementManager
import unnamed.DialogHost as Flow2
import unnamed.OpenLinkAction
import unnamed.TrackAdViewAction

class ImageBannerAdPresenter @AssistedInject constructor(
    @Assisted val screen: ImageBannerAdScreen,
    val linkHandler: ActivityIntentProvider,
    val adRepository: AdPlacementManager,
    private val taskRunner: EventTracker,
    val overlayNavigator: Flow2,
) : Presenter<ImageBannerAdScreen.ImageBannerAdState> {

    /**
     * Null until a fetch succeeds; while null the state reports bannerVisible false, dismissable
     * false and empty text fields.
     */
    val bannerState: MutableState<Ad.ImageBanner?> = mutableStateOf(null)

    @Composable
    override fun present(): ImageBannerAdScreen.ImageBannerAdState {
        // Keyed on bannerState.value, so the retained copy is rebuilt whenever the shared state is
        // replaced; reading the value here also subscribes this composition to those writes.
        val banner = rememberRetained(bannerState.value) { mutableStateOf(bannerState.value) }.value

        LaunchedEffect(Unit) {
            // Runs once when present enters composition with requireFreshData false; a failed
            // fetch leaves bannerState unchanged.
            adRepository.fetchImageBanner(screen.adScreen, false).onSuccess { loaded ->
                bannerState.value = loaded
            }
        }
        overlayNavigator.init()

        val from = screen.from
        val url: String? = banner?.cta?.deeplinkUrl
        // Null when the banner has no CTA deep link or the handler resolves none, and a null
        // result turns on the link-out icon below.
        val linkIntent = url?.let { linkHandler.resolveDestination(from, it) }
        if (banner != null) {
            // Reports the impression both through the event tracker and to the ad repository.
            LaunchedImpressionEffect {
                val impressionAction = TrackAdViewAction(taskRunner, banner, from)
                EventTracker.runTracking(impressionAction)
                adRepository.trackEvent(banner.adId, TrackingType.Impression)
            }
        }

        val scope = rememberCoroutineScope()

        return ImageBannerAdScreen.ImageBannerAdState(
            title = banner?.title.orEmpty(),
            imageUrl = banner?.imageUrl.orEmpty(),
            ctaText = banner?.cta?.text.orEmpty(),
            ctaUrl = banner?.cta?.deeplinkUrl.orEmpty(),
            eventSink = remember(url, this, linkIntent, scope) {
                OpenLinkAction(presenterScope = this, url = url, linkIntent = linkIntent, coroutineScope = scope)
            },
            bannerVisible = banner != null,
            showLinkOutIcon = linkIntent == null,
            dismissable = banner?.dismissable ?: false,
            showTooltip = banner?.disclaimer != null,
        )
    }

    @AssistedFactory
    fun interface Factory {
        fun create(screen: ImageBannerAdScreen): ImageBannerAdPresenter
    }

}
