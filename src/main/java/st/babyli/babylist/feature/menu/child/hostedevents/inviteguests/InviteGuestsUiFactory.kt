/*
 * Maps InviteGuestsScreen to a Ui that renders InviteGuestsUi from the presenter's State and the
 * given modifier. It returns null for any other screen, so other factories can handle it.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

class InviteGuestsUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? =
        when (screen) {
            is InviteGuestsScreen ->
                ui<InviteGuestsScreen.State> { state, modifier ->
                    InviteGuestsUi(
                        state = state,
                        modifier = modifier,
                    )
                }
            else -> null
        }
}
