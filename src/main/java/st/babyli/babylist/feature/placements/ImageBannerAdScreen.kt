/*
 * Defines a parcelable Circuit screen for an image banner ad, built from an API ad screen and the
 * analytics location it was opened from. The nested types are the events and the state that its UI
 * exchanges. The UI reports a dismiss, a CTA click or a tooltip click through the state's
 * eventSink. Each type overrides toString to keep log output short.
 */
package st.babyli.babylist.feature.placements

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.api.model.ApiAd
import unnamed.AnalyticsEvents
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class ImageBannerAdScreen(
    val adScreen: ApiAd.AdScreen,
    val from: AnalyticsEvents.EventLocation
) : Screen {
    /**
     * Events extend CircuitUiEvent, so the navigation layer can also receive them
     */
    sealed interface ImageBannerAdEvent : CircuitUiEvent {
        data object ImageBannerDismiss : ImageBannerAdEvent {
            override fun toString() = "Dismiss"
        }

        /**
         * Carries the URL of the clicked CTA, and its toString shows it.
         */
        data class ImageBannerCtaClicked(val url: String) : ImageBannerAdEvent {
            override fun toString() = "CtaClicked(url=$url)"
        }

        data object ImageBannerTooltipClicked : ImageBannerAdEvent {
            override fun toString() = "TooltipClicked"
        }
    }

    /**
     * The nullable text and URL fields let the UI leave out a part when the ad does not supply it.
     */
    data class ImageBannerAdState(
        val bannerVisible: Boolean,
        val title: String?,
        val imageUrl: String?,
        val ctaText: String?,
        val ctaUrl: String?,
        val showLinkOutIcon: Boolean,
        val dismissable: Boolean,
        val showTooltip: Boolean,
        val eventSink: (ImageBannerAdEvent) -> Unit
    ) : CircuitUiState {
        /**
         * Written by hand so the log line starts with State instead of the class name
         * ImageBannerAdState.
         */
        override fun toString() =
            "State(bannerVisible=$bannerVisible, title=$title, imageUrl=$imageUrl, ctaText=$ctaText, " +
                "ctaUrl=$ctaUrl, showLinkOutIcon=$showLinkOutIcon, dismissable=$dismissable, " +
                "showTooltip=$showTooltip, eventSink=$eventSink)"
    }
}
