/*
 * Adapts Circuit's Ui contract to the MessageCenterUi composable, keeping no state of its own and
 * passing each call straight through.
 */
package st.babyli.babylist.feature.messagecenter

import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.ui.Ui
import androidx.compose.ui.Modifier

/**
 * A [Ui] that renders a [MessageCenterScreen.State]
 */
class MessageCenterScreenUi : Ui<MessageCenterScreen.UiState> {

    @Composable
    override fun Content(
        state: MessageCenterScreen.UiState,
        modifier: Modifier,
    ) {
        // The modifier goes first and the state second, the reverse of Content's parameter order.
        MessageCenterUi(modifier, state)
    }
}
