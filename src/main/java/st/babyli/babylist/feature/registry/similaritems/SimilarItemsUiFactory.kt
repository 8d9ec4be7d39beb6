/*
 * Supplies Circuit with the Compose UI for RegItemSimilarItemsDetailsScreen and returns null for
 * any other screen. The private wrapper passes the screen's State and the modifier to
 * RegItemSimilarItemsDetailsUi.
 */
package st.babyli.babylist.feature.registry.similaritems

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class SimilarItemsUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is RegItemSimilarItemsDetailsScreen -> SimilarItemsUi()
            else -> null
        }
    }

    /**
     * Each create call builds a new wrapper, which keeps no state of its own, so all of the
     * screen's data comes in through the State argument.
     */
    private class SimilarItemsUi : Ui<RegItemSimilarItemsDetailsScreen.State> {
        @Composable
        override fun Content(state: RegItemSimilarItemsDetailsScreen.State, modifier: Modifier) =
            RegItemSimilarItemsDetailsUi(modifier, state)
    }
}
