/*
 * Circuit UI for the edit sizes screen that renders the state by passing it, with the modifier, to
 * EditSizes.
 */
package st.babyli.babylist.feature.registry.details.wishlist.sizes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class EditSizesUi : Ui<EditSizesScreen.State> {
    @Composable
    override fun Content(state: EditSizesScreen.State, modifier: Modifier) {
        EditSizes(modifier, state)
    }
}
