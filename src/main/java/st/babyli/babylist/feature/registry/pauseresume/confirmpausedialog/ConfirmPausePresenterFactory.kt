package st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog

import unnamed.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

internal class ConfirmPausePresenterFactory(
    private val factory: ConfirmPauseDialogPresenter.PresenterFactory
) : Presenter.Factory {
    /**
     * Returns null for other screens, so another registered factory can handle them.
     */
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
