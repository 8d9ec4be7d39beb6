/*
 * Gives Circuit the Ui for the edit buying option screen and returns null for every other screen.
 * The nested Ui class only forwards the state and modifier to a composable function of the same
 * name.
 */
package st.babyli.babylist.feature.registry.regitemdetails.buyingoption

import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.CircuitContext
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class EditBuyingOptionUiFactory : Ui.Factory {

    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is EditBuyingOptionScreen -> EditBuyingOptionUi()
            else -> null
        }
    }

    /**
     * Holds no state of its own. All rendering is passed to EditBuyingOptionUi with the given
     * state and modifier.
     */
    class EditBuyingOptionUi : Ui<EditBuyingOptionScreen.EditBuyingOptionState> {
        @Composable
        override fun Content(state: EditBuyingOptionScreen.EditBuyingOptionState, modifier: Modifier) {
            // The full package path is needed because the bare name would resolve to this nested
            // class, not to the composable function.
            st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionUi(state, modifier)
        }
    }
}
