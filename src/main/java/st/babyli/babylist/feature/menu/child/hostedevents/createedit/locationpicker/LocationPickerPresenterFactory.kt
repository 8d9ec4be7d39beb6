/*
 * Maps navigation screens to presenters. Only a LocationPickerScreen gets a
 * LocationPickerPresenter, built with the screen and navigator. Any other screen gets null, so the
 * framework can ask the next factory.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.locationpicker

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class LocationPickerPresenterFactory(
    private val locationPickerPresenterFactory: LocationPickerPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? = when (screen) {
        is LocationPickerScreen -> locationPickerPresenterFactory.create(screen, navigator)
        else -> null
    }
}
