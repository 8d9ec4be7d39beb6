package st.babyli.babylist.feature.registry.details.partnerandcollaborator

import unnamed.CircuitContext
import unnamed.Screen
import com.slack.circuit.runtime.ui.Ui

/**
 * Any other screen gets null, so this factory serves only PartnerAndCollaboratorsScreen.
 */
class PartnerUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? = when (screen) {
        is PartnerAndCollaboratorsScreen -> PartnerAndCollaboratorsContent()
        else -> null
    }
}
