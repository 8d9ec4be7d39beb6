/*
 * Binds the choose-category screen state to Compose by passing each rendered state and modifier
 * straight to CopyToListChooseCategoryUi.
 */
package st.babyli.babylist.feature.registry.regitemdetails.copytolist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class CopyToListChooseCategoryContent : Ui<CopyToListChooseCategoryScreen.ChooseCategoryState> {
    @Composable
    override fun Content(state: CopyToListChooseCategoryScreen.ChooseCategoryState, modifier: Modifier) {
        CopyToListChooseCategoryUi(state, modifier)
    }
}
