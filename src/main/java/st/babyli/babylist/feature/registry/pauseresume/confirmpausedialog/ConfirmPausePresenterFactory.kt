/*
 * Handles only ConfirmPauseDialogScreen, creating its presenter through the assisted factory with
 * that screen and navigator. Any other screen gets null, so other factories can claim it.
 */
package st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

internal class ConfirmPausePresenterFactory(
    private val factory: ConfirmPauseDialogPresenter.PresenterFactory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? = if (screen is ConfirmPauseDialogScreen) {
        factory.create(
            screen = screen,
            navigator = navigator
        )
    } else null
}
