package st.babyli.babylist.feature.placements

import kotlinx.parcelize.Parcelize
import unnamed.NavigationTarget
import unnamed.Screen
import unnamed.UiState

/**
 * Not a data class, so two screens with the same adId are never equal
 */
@Parcelize
class InterstitialAdScreen(
    val adId: String
) : Screen {
    /**
     * With every default, State() has no content and an event sink that ignores all events
     */
    data class InterstitialAdState(
        val title: String? = null,
        val body: String? = null,
        val imageUrl: String? = null,
        val ctaText: String? = null,
        val secondaryCtaText: String? = null,
        val eventSink: (InterstitialAdEvent) -> Unit = {}
    ) : UiState {
        // Prints as "State(...)"; eventSink shows only the lambda's identity
        override fun toString() =
            "State(title=$title, body=$body, imageUrl=$imageUrl, ctaText=$ctaText, " +
                "secondaryCtaText=$secondaryCtaText, eventSink=$eventSink)"
    }

    sealed interface InterstitialAdEvent : NavigationTarget {
        data object InterstitialOnClickCta : InterstitialAdEvent {
            override fun toString() = "OnClickCta"
        }

        data object InterstitialOnClickSecondaryCta : InterstitialAdEvent {
            override fun toString() = "OnClickSecondaryCta"
        }

        data object InterstitialOnClose : InterstitialAdEvent {
            override fun toString() = "OnClose"
        }
    }
}
