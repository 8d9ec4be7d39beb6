package st.babyli.babylist.feature.placements

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

/**
 * The top banner ad of a page; [placement] names the page, which decides where the banner's
 * impressions and clicks are reported.
 */
@Parcelize
data class BannerScreen(val placement: Placement) : Screen {

    enum class Placement { Home, Guides, Registry, Checklist, Feed, Shop }

    /**
     * A hidden banner (the default) draws nothing; a shown one has the ad's title and its call to
     * action's text, either of which may be missing.
     */
    data class State(
        val bannerVisible: Boolean = false,
        val title: String? = null,
        val ctaText: String? = null,
        val eventSink: (Event) -> Unit = {},
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data object Dismiss : Event
    }
}
