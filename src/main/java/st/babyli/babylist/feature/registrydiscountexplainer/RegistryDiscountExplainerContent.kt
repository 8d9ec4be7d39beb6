/*
 * Adapts this screen to Circuit's Ui interface: every State it receives is passed, with the
 * modifier, to RegistryDiscountExplainerUi for drawing.
 */
package st.babyli.babylist.feature.registrydiscountexplainer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class RegistryDiscountExplainerContent : Ui<RegistryDiscountExplainerScreen.State> {

    @Composable
    override fun Content(state: RegistryDiscountExplainerScreen.State, modifier: Modifier) {
        RegistryDiscountExplainerUi(modifier, state)
    }
}
