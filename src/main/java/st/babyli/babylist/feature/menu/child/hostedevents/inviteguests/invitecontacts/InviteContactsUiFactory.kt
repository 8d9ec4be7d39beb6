/*
 * Supplies Circuit with the Ui for InviteContactsScreen. It wraps InviteContactsUi in Circuit's ui
 * builder, passing the modifier first and then the presenter's state, and returns null for any
 * other screen.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts

import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

class InviteContactsUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? =
        when (screen) {
            is InviteContactsScreen -> ui<InviteContactsScreen.State> { state, modifier -> InviteContactsUi(modifier, state) }
            else -> null
        }
}
