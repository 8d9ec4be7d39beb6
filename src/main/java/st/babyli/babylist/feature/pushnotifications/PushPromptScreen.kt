package st.babyli.babylist.feature.pushnotifications

import kotlinx.parcelize.Parcelize
import unnamed.NavigationTarget
import unnamed.Screen
import unnamed.UiState

@Parcelize
internal class PushPromptScreen : Screen {
    /**
     * Both events end with the presenter popping this screen, so the prompt never stays open after
     * a choice.
     */
    data class PushPromptState(val eventSink: (PushPromptEvent) -> Unit) : UiState
    /**
     * These events are raised from the UI through the state's event sink.
     */
    sealed interface PushPromptEvent : NavigationTarget {
        data object PushDeclined : PushPromptEvent
        data object ShowSystemPushRequestDialog : PushPromptEvent
    }
}
