/*
 * Lets Circuit build an EmailSentPresenter only for EmailSentScreen, passing the navigator to the
 * assisted factory. Any other screen yields null, so another registered factory can answer.
 */
package st.babyli.babylist.feature.menu.child.shower.emailsent

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class EmailSentPresenterFactory(
    private val presenterFactory: EmailSentPresenter.Factory,
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): EmailSentPresenter? =
        when (screen) {
            is EmailSentScreen -> presenterFactory.create(navigator)
            else -> null
        }
}
