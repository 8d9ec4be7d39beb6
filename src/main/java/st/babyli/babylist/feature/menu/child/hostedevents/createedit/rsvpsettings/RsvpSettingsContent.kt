package st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.Ui

/**
 * Forwards state to RsvpSettingsUi, where all the layout lives.
 */
class RsvpSettingsContent() : Ui<RsvpSettingsScreen.State> {
    @Composable
    override fun Content(
        state: RsvpSettingsScreen.State,
        modifier: Modifier,
    ) {
        RsvpSettingsUi(modifier, state)
    }
}
