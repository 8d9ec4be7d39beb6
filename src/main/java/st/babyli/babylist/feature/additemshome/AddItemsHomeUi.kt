package st.babyli.babylist.feature.additemshome

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui
import unnamed.UiState

internal class AddItemsHomeUi : Ui<UiState> {
    @Composable
    override fun Content(state: UiState, modifier: Modifier) {
        // Unchecked cast: any state other than AddItemsHomeScreen.State throws ClassCastException.
        AddItemsHome(state = state as AddItemsHomeScreen.State, modifier = modifier)
    }
}
