/*
 * Connects the second transfer-and-link step's state to Compose, passing the state and modifier
 * unchanged to TransferAndLinkStep2Ui.render on each composition.
 */
package st.babyli.babylist.feature.menu.child.transferlink

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkStep2Screen.State
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class TransferAndLinkStep2Content : Ui<State> {
    @Composable
    override fun Content(state: State, modifier: Modifier) {
        TransferAndLinkStep2Ui.render(modifier, state)
    }
}
