/*
 * Supplies the Circuit UI for StandardBrowserScreen. Any other screen gets null, which tells the
 * runtime that this factory does not handle it.
 */
package st.babyli.babylist.feature.browser.standard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class StandardBrowserContentFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is StandardBrowserScreen -> StandardBrowserContent()
            else -> null
        }
    }

    /**
     * Has no state of its own: each composition just hands the presenter's State and the modifier
     * to StandardBrowserUi.
     */
    private class StandardBrowserContent : Ui<StandardBrowserScreen.State> {
        @Composable
        override fun Content(state: StandardBrowserScreen.State, modifier: Modifier) {
            StandardBrowserUi(state, modifier)
        }
    }

}
