/*
 * Circuit Ui for ShareRegistryScreen that passes the state and modifier unchanged to the
 * ShareRegistryUi composable.
 */
package st.babyli.babylist.feature.registry.share

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.slack.circuit.runtime.ui.Ui

class ShareRegistryUiImpl : Ui<ShareRegistryScreen.State> {
    @Composable
    override fun Content(state: ShareRegistryScreen.State, modifier: Modifier) {
        ShareRegistryUi(modifier, state)
    }
}
