/*
 * Gives Circuit a presenter for EditRecipientNameScreen, built by the assisted factory from the
 * navigator and the screen. For any other screen it returns null, so it does not claim that
 * screen.
 */
package st.babyli.babylist.feature.registry.details.wishlist.recipientname

import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PresenterFactory @Inject constructor(
    private val presenterFactory: EditRecipientNamePresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        context: Navigator,
        circuit: CircuitContext,
    ): Presenter<*>? {
        return when (screen) {
            is EditRecipientNameScreen -> presenterFactory.create(context, screen)
            else -> null
        }
    }
}
