/*
 * Hands Circuit the Ui for the insert-card orders screen, and null for any other screen. The
 * screen is matched by equality with InsertCardsOrdersScreen, not by an is-check. The Ui forwards
 * the state and modifier to InsertCardsOrdersUi.
 */
package st.babyli.babylist.feature.menu.child.insertcards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

/** The insert-card orders screen's Ui; null for every other screen. */
class InsertCardsOrdersUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
        InsertCardsOrdersScreen -> InsertCardsOrdersUiImpl()
        else -> null
    }
}

class InsertCardsOrdersUiImpl : Ui<InsertCardsOrdersScreen.State> {
    @Composable
    override fun Content(state: InsertCardsOrdersScreen.State, modifier: Modifier) {
        InsertCardsOrdersUi(modifier, state)
    }
}
