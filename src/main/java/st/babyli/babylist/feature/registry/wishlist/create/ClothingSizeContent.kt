/*
 * Hands Circuit's untyped state for the clothing size screen to ClothingSizeUi.render.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.registry.wishlist.create.ClothingSizeScreen.State
import com.slack.circuit.runtime.CircuitUiState
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class ClothingSizeContent : Ui<CircuitUiState> {
    @Composable
    override fun Content(state: CircuitUiState, modifier: Modifier) {
        // The cast throws ClassCastException unless the paired presenter returns
        // ClothingSizeScreen.State.
        ClothingSizeUi.render(state = state as State, modifier)
    }

}
