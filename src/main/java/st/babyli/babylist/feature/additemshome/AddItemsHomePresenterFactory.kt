/*
 * Lets Circuit obtain an AddItemsHomePresenter. For an AddItemsHomeScreen it delegates to the
 * assisted factory with that navigator and screen, and for any other screen it returns null so
 * another factory can answer.
 */
package st.babyli.babylist.feature.additemshome

import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

internal class AddItemsHomePresenterFactory @Inject constructor(
    private val factory: AddItemsHomePresenter.Factory
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        return when (screen) {
            is AddItemsHomeScreen -> factory.create(navigator = navigator, screen = screen)
            else -> null
        }
    }
}
