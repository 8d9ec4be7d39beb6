/*
 * Bridges Circuit's Ui contract to the PauseRegistryUi composable, passing the modifier and
 * presenter state through unchanged.
 */
package st.babyli.babylist.feature.registry.pauseresume.pause

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class PauseRegistryContent : Ui<PauseRegistryScreen.State> {
    @Composable
    override fun Content(
        state: PauseRegistryScreen.State,
        modifier: Modifier,
    ) {
        PauseRegistryUi(modifier, state)
    }
}
