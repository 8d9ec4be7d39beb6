/*
 * Gives Circuit an InsertCardsPresenter for any InsertCardsScreen, and null for every other
 * screen. The injected factory builds it with the navigator first, then the screen.
 */
package st.babyli.babylist.feature.menu.child.insertcards

import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.screen.Screen

class InsertCardsPresenterFactory(
    private val factory: InsertCardsPresenter.Factory,
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? =
        when (screen) {
            is InsertCardsScreen -> factory.create(navigator, screen)
            else -> null
        }
}
