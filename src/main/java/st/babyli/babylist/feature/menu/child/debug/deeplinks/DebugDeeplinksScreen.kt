/*
 * Defines the parcelable, single-instance key for the debug deeplinks screen, together with the
 * state its UI renders and the events that UI sends back to the presenter.
 */
package st.babyli.babylist.feature.menu.child.debug.deeplinks

import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import unnamed.DebugDeeplinks.Category
import unnamed.DebugDeeplinks.Deeplink

@Parcelize
data object DebugDeeplinksScreen : Screen {
    /**
     * The defaults give an empty list and a sink that drops every event.
     */
    data class State(
        val deeplinksByCategory: Map<Category, List<Deeplink>> = emptyMap(),
        val eventSink: (Event) -> Unit = {},
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data class OnCustomDeeplinkNavigate(val url: String) : Event
        data class OnDeeplinkClicked(val deeplink: Deeplink, val url: String) : Event
        data object OnBackPressed : Event
    }
}
