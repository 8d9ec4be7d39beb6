/*
 * Shows the address verification screen by casting the Circuit state to AddressVerificationState
 * and passing it to AddressVerificationUi; any other state type throws ClassCastException.
 */
package st.babyli.babylist.feature.menu.child.editaddress.verification

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitUiState

class AddressVerificationContent : Ui<CircuitUiState> {
    @Composable
    override fun Content(
        state: CircuitUiState,
        modifier: Modifier
    ) {
        AddressVerificationUi.render(modifier, state as AddressVerificationState)
    }
}
