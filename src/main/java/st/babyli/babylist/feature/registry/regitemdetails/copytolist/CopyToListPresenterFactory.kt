/*
 * Returns a presenter only for CopyToListChooseCategoryScreen, built by the injected
 * PresenterCreator from the screen and navigator. Any other screen yields null, leaving it to
 * other factories.
 */
package st.babyli.babylist.feature.registry.regitemdetails.copytolist

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class CopyToListPresenterFactory(
    private val presenterCreator: CopyToListChooseCategoryPresenter.PresenterCreator,
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        return when (screen) {
            is CopyToListChooseCategoryScreen -> presenterCreator.create(screen, navigator)
            else -> null
        }
    }
}
