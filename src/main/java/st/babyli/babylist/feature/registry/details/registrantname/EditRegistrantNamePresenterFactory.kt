package st.babyli.babylist.feature.registry.details.registrantname

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class EditRegistrantNamePresenterFactory(
    private val presenterFactory: EditRegistrantNamePresenter.Factory
):Presenter.Factory{
    /**
     * Returning null lets another factory handle screens that are not this one.
     */
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        return when(screen){
            EditRegistrantNameScreen -> presenterFactory.create(navigator)
            else -> null
        }
    }

}
