/*
 * Defines the push prompt screen key with its Circuit state and events. The state carries only an
 * event sink, and the two events are declining and asking for the system permission dialog.
 */
package st.babyli.babylist.feature.pushnotifications

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
internal class PushPromptScreen : Screen {
    data class PushPromptState(val eventSink: (PushPromptEvent) -> Unit) : CircuitUiState
    sealed interface PushPromptEvent : CircuitUiEvent {
        data object PushDeclined : PushPromptEvent
        data object ShowSystemPushRequestDialog : PushPromptEvent
    }
}
