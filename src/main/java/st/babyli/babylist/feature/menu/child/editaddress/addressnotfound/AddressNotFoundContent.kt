package st.babyli.babylist.feature.menu.child.editaddress.addressnotfound

import androidx.compose.runtime.Composable
import unnamed.Modifier2
import com.slack.circuit.runtime.ui.Ui
import unnamed.UiState

class AddressNotFoundContent : Ui<UiState> {
    @Composable
    override fun Content(
        state: UiState,
        modifier: Modifier2
    ) {
        // The cast throws if the state was not produced by AddressNotFoundPresenter.
        AddressNotFoundUi.render(modifier, state as AddressNotFoundState)
    }
}
