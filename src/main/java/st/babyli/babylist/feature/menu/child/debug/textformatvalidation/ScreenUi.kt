/*
 * Adapts DebugTextFormatValidationUi to Circuit's Ui interface, passing the state and modifier
 * through unchanged.
 */
package st.babyli.babylist.feature.menu.child.debug.textformatvalidation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class ScreenUi : Ui<DebugTextFormatValidationScreen.State> {
    @Composable
    override fun Content(state: DebugTextFormatValidationScreen.State, modifier: Modifier) {
        DebugTextFormatValidationUi(state, modifier)
    }
}
