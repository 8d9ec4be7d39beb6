/*
 * Builds EditRegistrantNamePresenter for Circuit. It returns null for any other screen, so Circuit
 * can ask another factory.
 */
package st.babyli.babylist.feature.registry.details.registrantname

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class EditRegistrantNamePresenterFactory(
    private val presenterFactory: EditRegistrantNamePresenter.Factory
):Presenter.Factory{
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        return when(screen){
            // EditRegistrantNameScreen is a data object, so this branch matches by equality with
            // that single instance.
            EditRegistrantNameScreen -> presenterFactory.create(navigator)
            else -> null
        }
    }

}
