/*
 * Builds the presenter for a copy-to-list screen through the injected assisted factory, handing it
 * the screen and the navigator.
 */
package st.babyli.babylist.feature.registry.regitemdetails.copytolist

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class CopyToListScreenPresenterFactory(
    private val presenterFactory: CopyToListPresenter.CopyToListPresenterAssistedFactory,
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        // The context is not used; any screen other than a CopyToListScreen yields null, which
        // makes Circuit try its other registered factories.
        return when (screen) {
            is CopyToListScreen -> presenterFactory.create(screen, navigator)
            else -> null
        }
    }
}
