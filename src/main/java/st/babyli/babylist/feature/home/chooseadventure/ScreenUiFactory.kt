/*
 * Supplies the UI for the bulk-transfer screen. The factory returns a ScreenUi for that screen key
 * only, and ScreenUi casts the generic state before handing it to BulkTransferRegistriesUi.
 */
package st.babyli.babylist.feature.home.chooseadventure

import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.CircuitContext
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitUiState

class ScreenUiFactory() : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? {
        // Returns null for other screens so that other UI factories can match them.
        return when (screen) {
            is BulkTransferRegistriesScreen -> ScreenUi()
            else -> null
        }
    }
}

class ScreenUi() : Ui<CircuitUiState> {
    @Composable
    override fun Content(
        state: CircuitUiState,
        modifier: Modifier,
    ) {
        // The cast throws ClassCastException if given any other state type. It holds only because
        // this UI is created just for BulkTransferRegistriesScreen.
        BulkTransferRegistriesUi(
            modifier,
            state as BulkTransferRegistriesScreen.State,
        )
    }
}
