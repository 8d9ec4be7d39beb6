/*
 * Lets Circuit obtain the checklist add-item presenter. create hands this screen type and its
 * navigator to the injected factory and returns null for any other screen, so Circuit can try
 * other factories.
 */
package st.babyli.babylist.feature.registry.checklist.additem

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class RegistryChecklistAddItemPresenterProvider(
    private val factory: RegistryChecklistAddItemPresenter.PresenterFactory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        context: Navigator,
        circuitContext: CircuitContext,
    ): Presenter<*>? =
        when (screen) {
            is RegistryChecklistAddItemScreen -> factory.create(context, screen)
            else -> null
        }
}
