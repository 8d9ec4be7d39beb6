package st.babyli.babylist.feature.menu.child.insertcards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

/** The insert-cards entry screen's Ui (orders or a new order, as its state holds); null for other screens. */
class InsertCardsUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
        is InsertCardsScreen -> InsertCardsUiImpl()
        else -> null
    }
}

class InsertCardsUiImpl : Ui<InsertCardsScreen.State> {
    @Composable
    override fun Content(state: InsertCardsScreen.State, modifier: Modifier) {
        InsertCardsUi(modifier, state)
    }
}
