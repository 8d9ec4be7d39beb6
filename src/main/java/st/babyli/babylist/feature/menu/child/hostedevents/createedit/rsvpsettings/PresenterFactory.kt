/*
 * Maps navigation screens to presenters. For an RsvpSettingsScreen it asks the injected assisted
 * factory for a presenter bound to that screen and navigator. For every other screen it returns
 * null.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings

import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PresenterFactory @Inject constructor(
    private val factory: RsvpSettingsPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? =
        when (screen) {
            is RsvpSettingsScreen -> factory.create(screen, navigator)
            else -> null
        }
}
