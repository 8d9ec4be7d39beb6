/*
 * Lets Circuit create a TransferAndLinkPresenter only for TransferAndLinkScreen, handing the
 * navigator and the screen itself, which carries setupMode, to the assisted factory. Other screens
 * yield null.
 */
package st.babyli.babylist.feature.menu.child.transferlink

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class TransferAndLinkPresenterFactory(
    private val presenterFactory: TransferAndLinkPresenter.Factory,
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): TransferAndLinkPresenter? =
        when (screen) {
            is TransferAndLinkScreen -> presenterFactory.create(navigator, screen)
            else -> null
        }
}
