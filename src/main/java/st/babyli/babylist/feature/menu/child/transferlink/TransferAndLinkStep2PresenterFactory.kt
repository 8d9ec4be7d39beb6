/*
 * Gives Circuit a TransferAndLinkStep2Presenter only for TransferAndLinkStep2Screen, passing the
 * navigator and the screen, with its isTransfer flag, to the assisted factory. Any other screen
 * returns null.
 */
package st.babyli.babylist.feature.menu.child.transferlink

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class TransferAndLinkStep2PresenterFactory(
    private val presenterFactory: TransferAndLinkStep2Presenter.Factory,
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): TransferAndLinkStep2Presenter? =
        when (screen) {
            is TransferAndLinkStep2Screen -> presenterFactory.create(navigator, screen)
            else -> null
        }
}
