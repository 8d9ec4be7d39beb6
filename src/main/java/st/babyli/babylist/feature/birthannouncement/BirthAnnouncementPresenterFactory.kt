/*
 * Connects the birth announcement presenter to Circuit: for a BirthAnnouncementScreen it delegates
 * to the injected factory, passing the navigator and the screen.
 */
package st.babyli.babylist.feature.birthannouncement

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

internal class BirthAnnouncementPresenterFactory(
    private val presenterFactory: BirthAnnouncementPresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        // Returning null tells Circuit this factory does not handle the screen, so other factories
        // get a chance, and the CircuitContext goes unused.
        return when (screen) {
            is BirthAnnouncementScreen -> presenterFactory.create(navigator, screen)
            else -> null
        }
    }
}
