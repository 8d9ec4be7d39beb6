/*
 * Maps EditBirthdateScreen to a Ui that renders the presenter's State through EditBirthdateUi, and
 * returns null for any other screen.
 */
package st.babyli.babylist.feature.registry.details.wishlist.birthdate

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.registry.details.wishlist.birthdate.EditBirthdateScreen.State
import com.slack.circuit.runtime.CircuitContext
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class UiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<State>? {
        // A fresh BirthdateUi is made on each call, and since it has no fields nothing is shared
        // between screens.
        return when (screen) {
            is EditBirthdateScreen -> BirthdateUi()
            else -> null
        }
    }

    /**
     * Holds no state of its own and passes the presenter's state straight to EditBirthdateUi.
     */
    private class BirthdateUi : Ui<State> {
        @Composable
        override fun Content(
            state: State,
            modifier: Modifier,
        ) {
            // The modifier supplied by Circuit is forwarded unchanged.
            EditBirthdateUi(
                modifier = modifier,
                state = state,
            )
        }
    }
}
