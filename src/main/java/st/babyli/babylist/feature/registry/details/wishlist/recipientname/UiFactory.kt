/*
 * Gives Circuit the UI for EditRecipientNameScreen and returns null for any other screen. The UI
 * is a small private wrapper that hands the state and modifier to EditRecipientNameUi.
 */
package st.babyli.babylist.feature.registry.details.wishlist.recipientname

import androidx.compose.runtime.Composable
import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class UiFactory @Inject constructor() : Ui.Factory {
    override fun create(
        screen: Screen,
        circuit: CircuitContext,
    ): Ui<*>? = when (screen) {
        is EditRecipientNameScreen -> Content()
        else -> null
    }

    /**
     * Content only forwards to EditRecipientNameUi. That function takes the modifier first and the
     * state second.
     */
    private class Content : Ui<EditRecipientNameScreen.State> {
        @Composable
        override fun Content(
            state: EditRecipientNameScreen.State,
            modifier: Modifier,
        ) {
            EditRecipientNameUi(modifier, state)
        }
    }
}
