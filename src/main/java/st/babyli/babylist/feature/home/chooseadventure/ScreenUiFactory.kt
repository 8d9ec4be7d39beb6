package st.babyli.babylist.feature.home.chooseadventure

import androidx.compose.runtime.Composable
import unnamed.CircuitContext
import unnamed.Modifier2
import unnamed.Screen
import com.slack.circuit.runtime.ui.Ui
import unnamed.UiState

class ScreenUiFactory() : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? {
        return when (screen) {
            is BulkTransferRegistriesScreen -> ScreenUi()
            else -> null
        }
    }
}

class ScreenUi() : Ui<UiState> {
    @Composable
    override fun Content(
        state: UiState,
        modifier: Modifier2,
    ) {
        BulkTransferRegistriesUi(
            modifier,
            state as BulkTransferRegistriesScreen.State,
        )
    }
}
