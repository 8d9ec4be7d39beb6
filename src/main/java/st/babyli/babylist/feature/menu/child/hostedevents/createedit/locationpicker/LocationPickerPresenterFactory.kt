package st.babyli.babylist.feature.menu.child.hostedevents.createedit.locationpicker

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

/**
 * Returns null for any other screen, leaving it for another factory to claim.
 */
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
