/*
 * Circuit looks up this screen's UI here: a TransferAndLinkScreen is drawn by TransferAndLinkUi
 * from its State, and any other screen gets null so Circuit can try its other factories.
 */
package st.babyli.babylist.feature.menu.child.transferlink

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

class TransferAndLinkUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? {
        return when (screen) {
            is TransferAndLinkScreen -> {
                // The lambda gets Circuit's (state, modifier) pair, while TransferAndLinkUi takes
                // them in the opposite order.
                ui<TransferAndLinkScreen.State> { state, modifier ->
                    TransferAndLinkUi(modifier, state)
                }
            }
            else -> null
        }
    }
}
