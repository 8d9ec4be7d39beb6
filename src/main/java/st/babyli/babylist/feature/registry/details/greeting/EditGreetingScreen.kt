/*
 * Declares the parcelable, argument-free screen key for editing the registry greeting, together
 * with its UI state and its single event type.
 */
package st.babyli.babylist.feature.registry.details.greeting

import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen

@Parcelize
data object EditGreetingScreen : Screen {

    /**
     * Holds the current greeting text, the save toolbar's state and the callback the UI invokes
     * with GreetingEvent values.
     */
    data class State(
        val registryGreeting: String,
        val saveToolbarState: SaveToolbarScreen.SaveToolbarState,
        val eventSink: (GreetingEvent) -> Unit,
    ) : CircuitUiState

    sealed interface GreetingEvent : CircuitUiEvent {
        /**
         * Carries the complete new text on each change, and the presenter stores it as-is, without
         * trimming.
         */
        data class OnGreetingChanged(val greeting: String) : GreetingEvent
    }
}
