/*
 * Registered the same way as the presenter factory, it maps InviteCollaboratorScreen to a Ui that
 * renders InviteCollaboratorUi and returns null for other screens.
 */
package st.babyli.babylist.feature.registry.details.partnerandcollaborator

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import unnamed.AppScope

@ContributesMultibinding(AppScope::class)
class InviteCollaboratorUiFactory @Inject constructor(
) : Ui.Factory {
    /**
     * The State itself is passed as the callback, so UI events go through the event lambda that
     * the presenter built into State.
     */
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is InviteCollaboratorScreen -> ui<InviteCollaboratorScreen.State> { state, modifier ->
                InviteCollaboratorUi(modifier = modifier, callback = state)
            }
            else -> null
        }
    }
}
