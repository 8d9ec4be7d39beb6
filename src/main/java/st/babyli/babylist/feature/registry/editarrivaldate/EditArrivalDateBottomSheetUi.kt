package st.babyli.babylist.feature.registry.editarrivaldate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class EditArrivalDateBottomSheetUi : Ui<EditArrivalDateBottomSheetScreen.State> {
    @Composable
    override fun Content(
        state: EditArrivalDateBottomSheetScreen.State,
        modifier: Modifier
    ) {
        // Drawing is handed off to the sheet's composable, with the modifier passed first.
        EditArrivalDateBottomSheetUi(modifier, state)
    }
}
