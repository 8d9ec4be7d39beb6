/*
 * Supplies Circuit with the UI for ShareEventScreen. create returns a ShareEventUiContent for that
 * screen and null for any other. That content passes the state and modifier it receives straight
 * on to ShareEventUi.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.share

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

internal class ShareEventUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? =
        if (screen is ShareEventScreen) {
            ShareEventUiContent()
        } else {
            null
        }

    class ShareEventUiContent : Ui<ShareEventScreen.State> {
        @Composable
        override fun Content(
            state: ShareEventScreen.State,
            modifier: Modifier,
        ) {
            ShareEventUi(state, modifier)
        }
    }
}
