/*
 * Maps PartnerAndCollaboratorsScreen to a new PartnerAndCollaboratorsContent on each call and
 * returns null for any other screen.
 */
package st.babyli.babylist.feature.registry.details.partnerandcollaborator

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class PartnerUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? = when (screen) {
        is PartnerAndCollaboratorsScreen -> PartnerAndCollaboratorsContent()
        else -> null
    }
}
