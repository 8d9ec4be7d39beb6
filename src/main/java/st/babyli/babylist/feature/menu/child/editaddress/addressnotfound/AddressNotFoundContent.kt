/*
 * Shows the address-not-found screen by casting the Circuit state to AddressNotFoundState and
 * passing it to AddressNotFoundUi; a state of any other type throws ClassCastException.
 */
package st.babyli.babylist.feature.menu.child.editaddress.addressnotfound

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitUiState

class AddressNotFoundContent : Ui<CircuitUiState> {
    @Composable
    override fun Content(
        state: CircuitUiState,
        modifier: Modifier
    ) {
        AddressNotFoundUi.render(modifier, state as AddressNotFoundState)
    }
}
