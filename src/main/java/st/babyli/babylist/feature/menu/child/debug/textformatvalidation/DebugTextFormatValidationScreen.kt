/*
 * Declares the singleton Circuit screen key along with its UI State and Event types. @Parcelize
 * lets the key be saved and restored with the back stack. The State defaults describe an empty
 * form whose eventSink does nothing. Events report each field edit and submit, plus back
 * navigation.
 */
package st.babyli.babylist.feature.menu.child.debug.textformatvalidation

import kotlinx.parcelize.Parcelize
import unnamed.ContactInputController
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data object DebugTextFormatValidationScreen : Screen {

    data class State(
        val phone: String = "",
        val phoneError: String? = null,
        val phoneSuccess: String? = null,
        val email: String = "",
        val emailError: String? = null,
        val emailSuccess: Boolean = false,
        val phoneOrEmailState: ContactInputController.State = ContactInputController.State(),
        val phoneOrEmailResult: String? = null,
        val eventSink: (Event) -> Unit = {},
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data class PhoneChanged(val value: String) : Event
        data object PhoneSubmitted : Event
        data class EmailChanged(val value: String) : Event
        data object EmailSubmitted : Event
        data object OnBackPressed : Event
    }
}
