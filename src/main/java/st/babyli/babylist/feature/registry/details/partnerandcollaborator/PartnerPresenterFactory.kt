/*
 * Gives Circuit a presenter for PartnerAndCollaboratorsScreen, built through the assisted factory
 * with the navigator and screen. It returns null for any other screen so that other factories can
 * handle it.
 */
package st.babyli.babylist.feature.registry.details.partnerandcollaborator

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PartnerPresenterFactory(
    private val factory: PartnerAndCollaboratorsPresenter.PartnerPresenterAssistedFactory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        return when (screen) {
            is PartnerAndCollaboratorsScreen -> {
                factory.createPresenter(navigator, screen)
            }

            else -> null
        }
    }
}
