/*
 * Lets Circuit build the edit-arrival-date sheet's presenter; it answers only for that screen and
 * passes the navigator and screen to the injected factory.
 */
package unnamed

import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetScreen
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator

/** The Circuit presenter factory of the edit-arrival-date sheet. */
class EditArrivalDateScreenFactory(
    private val factory: EditArrivalDatePresenterFactory
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        // A null result tells Circuit this factory does not serve the screen, so another factory
        // is asked.
        if (screen !is EditArrivalDateBottomSheetScreen) return null
        return factory.create(navigator, screen)
    }
}
