/*
 * Lets Circuit obtain the edit-link presenter. For an EditRegistryLinkScreen it delegates to the
 * assisted factory with the navigator and screen. For any other screen it returns null, so other
 * presenter factories can handle it.
 */
package st.babyli.babylist.feature.registry.details.registrylink

import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class EditRegistryLinkPresenterFactory @Inject constructor(
    private val factory: EditRegistryLinkPresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        return if (screen is EditRegistryLinkScreen) {
            factory.create(navigator, screen)
        } else {
            null
        }
    }
}
