/*
 * Gives Circuit the UI for a copy-to-list screen: an anonymous Ui whose Content draws
 * CopyToListContent with the presenter's state and the caller's modifier.
 */
package st.babyli.babylist.feature.registry.regitemdetails.copytolist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class CopyToListScreenUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        // Each call makes a new Ui object; null for any other screen lets Circuit ask its other Ui
        // factories.
        return when (screen) {
            is CopyToListScreen ->
                object : Ui<CopyToListScreen.CopyToListState> {
                    @Composable
                    override fun Content(state: CopyToListScreen.CopyToListState, modifier: Modifier) {
                        CopyToListContent(state = state, modifier = modifier)
                    }
                }
            else -> null
        }
    }
}
