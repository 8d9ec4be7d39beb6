/*
 * Adapts the RSVP settings screen to the UI layer by passing each state, with the modifier, to
 * RsvpSettingsUi.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class RsvpSettingsContent() : Ui<RsvpSettingsScreen.State> {
    @Composable
    override fun Content(
        state: RsvpSettingsScreen.State,
        modifier: Modifier,
    ) {
        RsvpSettingsUi(modifier, state)
    }
}
