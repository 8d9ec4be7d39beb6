/*
 * Maps the EditAccountScreen object to a private Ui that renders EditAccountUi with the state and
 * modifier Circuit supplies, and returns null for other screens. Each create call makes a new
 * EditAccountContent, which keeps no state of its own.
 */
package st.babyli.babylist.feature.menu.child.editaccount

import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.ui.Ui
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

class EditAccountUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? = when (screen) {
        EditAccountScreen -> EditAccountContent()
        else -> null
    }

    private class EditAccountContent : Ui<EditAccountScreen.State> {
        @Composable
        override fun Content(
            state: EditAccountScreen.State,
            modifier: Modifier,
        ) {
            EditAccountUi(
                modifier = modifier,
                state = state,
            )
        }
    }
}
