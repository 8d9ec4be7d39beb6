package st.babyli.babylist.feature.menu.child.editaccount.delete

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class ConfirmDeleteDialogPresenterFactory(
    private val factory: ConfirmDeleteDialogPresenter.Factory,
) : Presenter.Factory {
    /**
     * Returns null for any screen other than ConfirmDeleteDialogScreen.
     */
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? = when (screen) {
        ConfirmDeleteDialogScreen -> factory.create(navigator)
        else -> null
    }
}
