/*
 * Supplies Circuit with the share tutorial's UI. A ShareTutorialScreen gets a ShareTutorialUi
 * wrapper, and any other screen gets null.
 */
package st.babyli.babylist.feature.feed.dayzero.sharetutorial

import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.CircuitContext
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class UiFactory : Ui.Factory {

    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return if (screen is ShareTutorialScreen) {
            ShareTutorialUi()
        } else null
    }

    class ShareTutorialUi : Ui<ShareTutorialScreen.State> {
        @Composable
        override fun Content(state: ShareTutorialScreen.State, modifier: Modifier) {
            // Delegates to the ShareTutorialUi composable, passing the modifier first and the
            // state unchanged.
            ShareTutorialUi(modifier, state)
        }
    }
}
