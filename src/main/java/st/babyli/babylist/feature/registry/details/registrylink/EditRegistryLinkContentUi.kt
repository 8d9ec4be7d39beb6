/*
 * Adapts the edit-link screen to Circuit's Ui interface by passing the presenter's State and the
 * modifier straight to EditRegistryLinkUi.
 */
package st.babyli.babylist.feature.registry.details.registrylink

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class EditRegistryLinkContentUi : Ui<EditRegistryLinkScreen.State> {
    @Composable
    override fun Content(state: EditRegistryLinkScreen.State, modifier: Modifier) {
        EditRegistryLinkUi(modifier = modifier, state = state)
    }
}
