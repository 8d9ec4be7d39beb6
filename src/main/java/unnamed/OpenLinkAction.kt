package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.placements.DisclaimerOverlayAction
import st.babyli.babylist.feature.placements.ImageBannerAdPresenter
import st.babyli.babylist.feature.placements.ImageBannerAdScreen.ImageBannerAdEvent
import st.babyli.babylist.feature.placements.ReloadBannerAction
import st.babyli.babylist.model.placements.TrackingType

/**
 * The image banner's event sink. A click on the call to action counts the click and opens the
 * link: in the app when it resolves to one of its destinations ([linkIntent]), else as a plain
 * URL; dismissing reloads the banner's placement; the tooltip shows the banner's disclaimer.
 */
class OpenLinkAction(
    private val presenterScope: ImageBannerAdPresenter,
    private val url: String?,
    private val linkIntent: DeeplinkNavigator.NavigationDestination?,
    private val coroutineScope: CoroutineScope,
) : (ImageBannerAdEvent) -> Unit {

    override fun invoke(event: ImageBannerAdEvent) {
        val banner = presenterScope.bannerState.value
        when (event) {
            is ImageBannerAdEvent.ImageBannerCtaClicked -> {
                banner?.let { presenterScope.adRepository.trackEvent(it.adId, TrackingType.CtaClick) }
                val link = url ?: event.url
                if (linkIntent != null) {
                    presenterScope.linkHandler.launchDestination(linkIntent)
                } else if (link.isNotEmpty()) {
                    presenterScope.linkHandler.navigate(link, presenterScope.screen.from)
                }
            }

            ImageBannerAdEvent.ImageBannerDismiss -> {
                if (banner != null) {
                    coroutineScope.launch { ReloadBannerAction(presenterScope, banner.adId)() }
                }
            }

            ImageBannerAdEvent.ImageBannerTooltipClicked -> {
                coroutineScope.launch { DisclaimerOverlayAction(presenterScope)() }
            }
        }
    }
}
