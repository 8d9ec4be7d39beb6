package st.babyli.babylist.feature.registry.regitemdetails.editcategory

import androidx.compose.runtime.Composable
import unnamed.Modifier2
import com.slack.circuit.runtime.ui.Ui

class EditCategoryUi : Ui<EditCategoryScreen.State> {
    @Composable
    override fun Content(state: EditCategoryScreen.State, modifier: Modifier2) {
        // This class has no logic of its own. EditCategoryUiState draws the whole screen from the
        // state.
        return EditCategoryUiState(
            state = state,
            modifier = modifier,
        )
    }
}
