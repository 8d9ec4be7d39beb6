/*
 * Lets Circuit obtain the resume address presenter: create returns one built with the given
 * navigator when the screen is ResumeAddressScreen, and null for any other screen so other
 * factories can handle it.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.address

import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class ResumeAddressPresenterFactory @Inject constructor(private val factory: ResumeAddressPresenter.Factory) :
    Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        return when (screen) {
            ResumeAddressScreen -> factory.create(navigator)
            else -> null
        }
    }
}
