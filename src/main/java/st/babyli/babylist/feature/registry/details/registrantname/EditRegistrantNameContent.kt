/*
 * Plugs the edit-registrant-name screen into Circuit's Ui interface by passing the presented State
 * and Modifier straight to EditRegistrantNameUi.
 */
package st.babyli.babylist.feature.registry.details.registrantname

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNameScreen.State
import com.slack.circuit.runtime.ui.Ui

class EditRegistrantNameContent : Ui<State> {
    @Composable
    override fun Content(state: State, modifier: Modifier) {
        EditRegistrantNameUi(modifier, state)
    }
}
