/*
 * Maps a Circuit screen to its presenter. ScreenValidator.validate runs on the arguments first,
 * then an EventThemeInputScreen gets a presenter from the injected factory and any other screen
 * gets null.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import unnamed.ScreenValidator

class EventThemeInputPresenterFactory(
    private val factory: EventThemeInputPresenter.PresenterFactory,
) : Presenter.Factory {
    /**
     * Returning null lets Circuit try its other presenter factories for this screen.
     */
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        ScreenValidator.validate(screen, navigator, context)
        return when (screen) {
            is EventThemeInputScreen -> factory.create(screen, navigator)
            else -> null
        }
    }
}
