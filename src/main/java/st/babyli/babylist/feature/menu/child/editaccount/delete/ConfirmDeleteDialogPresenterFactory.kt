/*
 * Maps screens to presenters: only the ConfirmDeleteDialogScreen object yields one, built through
 * the injected ConfirmDeleteDialogPresenter.Factory with the current navigator, and other screens
 * return null.
 */
package st.babyli.babylist.feature.menu.child.editaccount.delete

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class ConfirmDeleteDialogPresenterFactory(
    private val factory: ConfirmDeleteDialogPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? = when (screen) {
        ConfirmDeleteDialogScreen -> factory.create(navigator)
        else -> null
    }
}
