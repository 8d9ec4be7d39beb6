/*
 * Defines a parcelable Circuit screen for an interstitial ad, identified only by its ad id,
 * together with the state and the three events its UI uses.
 */
package st.babyli.babylist.feature.placements

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
class InterstitialAdScreen(
    val adId: String
) : Screen {
    /**
     * Every field has a default, so InterstitialAdState() is an empty state whose eventSink
     * ignores every event.
     */
    data class InterstitialAdState(
        val title: String? = null,
        val body: String? = null,
        val imageUrl: String? = null,
        val ctaText: String? = null,
        val secondaryCtaText: String? = null,
        val eventSink: (InterstitialAdEvent) -> Unit = {}
    ) : CircuitUiState {
        override fun toString() =
            "State(title=$title, body=$body, imageUrl=$imageUrl, ctaText=$ctaText, " +
                "secondaryCtaText=$secondaryCtaText, eventSink=$eventSink)"
    }

    /**
     * toString drops the Interstitial prefix in logs; for example, InterstitialOnClose prints as
     * OnClose.
     */
    sealed interface InterstitialAdEvent : CircuitUiEvent {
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
