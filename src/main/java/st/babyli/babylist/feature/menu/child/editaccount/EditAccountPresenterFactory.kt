/*
 * Maps screens to presenters: only the EditAccountScreen object yields one, built through the
 * injected EditAccountPresenter.Factory with the current navigator, and any other screen returns
 * null so Circuit can try another factory.
 */
package st.babyli.babylist.feature.menu.child.editaccount

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class EditAccountPresenterFactory(
    private val factory: EditAccountPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? = when (screen) {
        EditAccountScreen -> factory.create(navigator)
        else -> null
    }
}
