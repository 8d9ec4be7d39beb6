/*
 * Circuit Ui for AddGuestScreen that renders the presenter's State by handing it and the modifier
 * straight to AddGuestUi.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class AddGuestContent : Ui<AddGuestScreen.State> {
    @Composable
    override fun Content(
        state: AddGuestScreen.State,
        modifier: Modifier
    ) {
        AddGuestUi(state, modifier)
    }
}
