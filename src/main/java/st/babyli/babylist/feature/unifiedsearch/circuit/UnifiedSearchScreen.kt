package st.babyli.babylist.feature.unifiedsearch.circuit

import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.healthbanner.HealthBannerScreen
import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchStoresScreen
import unnamed.AnalyticsEvents
import com.slack.circuit.runtime.screen.Screen

/**
 * The unified search screen, opened from [trackingEventLocation]. Before results are shown it
 * lists recent or popular searches; once they are, the result rows, the stores section and the
 * health banner.
 */
@Parcelize
data class UnifiedSearchScreen(
    val trackingEventLocation: AnalyticsEvents.EventLocation,
) : Screen {
    /** Which list the initial suggestions come from. */
    enum class Mode {
        RECENT,
        POPULAR,
    }

    sealed interface State : CircuitUiState {
        val query: String
        val eventSink: (Event) -> Unit

        data class Initial(
            override val query: String,
            val suggestions: ImmutableList<String>,
            val mode: Mode,
            override val eventSink: (Event) -> Unit,
        ) : State

        data class Success(
            override val query: String,
            val isLoading: Boolean,
            val items: ImmutableList<SearchItem>,
            val storesContent: UnifiedSearchStoresScreen.State?,
            val healthContent: HealthBannerScreen.State,
            override val eventSink: (Event) -> Unit,
        ) : State
    }

    sealed interface Event : CircuitUiEvent {
        data object ClearSearch : Event

        data object Reset : Event

        data class QueryChanged(val query: String) : Event

        data class Submit(val query: String) : Event

        data class Suggestion(val text: String) : Event

        data class Click(val item: SearchItem) : Event

        data class Impression(val data: SearchItem.SearchResult) : Event
    }
}
