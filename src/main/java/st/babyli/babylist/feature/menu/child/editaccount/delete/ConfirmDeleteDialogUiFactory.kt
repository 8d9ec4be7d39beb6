/*
 * Maps the ConfirmDeleteDialogScreen object to a private Ui that renders ConfirmDeleteDialogUi
 * with the state and modifier Circuit supplies, and returns null for any other screen.
 */
package st.babyli.babylist.feature.menu.child.editaccount.delete

import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.ui.Ui
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

class ConfirmDeleteDialogUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? = when (screen) {
        ConfirmDeleteDialogScreen -> ConfirmDeleteDialogContent()
        else -> null
    }

    /**
     * Created fresh on each create call; it holds no state and forwards every event through the
     * state's eventSink.
     */
    private class ConfirmDeleteDialogContent : Ui<ConfirmDeleteDialogScreen.State> {
        @Composable
        override fun Content(
            state: ConfirmDeleteDialogScreen.State,
            modifier: Modifier,
        ) {
            ConfirmDeleteDialogUi(
                modifier = modifier,
                state = state,
            )
        }
    }
}
