/*
 * Lets Circuit build InsertCardsOrdersPresenter only for InsertCardsOrdersScreen, handing just the
 * Navigator to the injected factory. Any other screen gets null, so other registered factories can
 * handle it.
 */
package st.babyli.babylist.feature.menu.child.insertcards

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class InsertCardsOrdersPresenterFactory(
    private val factory: InsertCardsOrdersPresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        library: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        return when (screen) {
            InsertCardsOrdersScreen -> factory.create(library)
            else -> null
        }
    }

}
