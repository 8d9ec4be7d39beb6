/*
 * Circuit UI state: the contact input state plus the login screen's event callback.
 */
package unnamed

import com.slack.circuit.runtime.CircuitUiState

data class PhoneOrEmailUiState (
    val phoneOrEmailState: ContactInputController.State,
    val eventSink: (event: LoginPhoneOrEmailScreen.Event) -> Unit
): CircuitUiState
