package st.babyli.babylist.feature.menu.child.insertcards

import com.slack.circuit.runtime.presenter.Presenter
import unnamed.CircuitContext
import unnamed.Navigator
import unnamed.Screen

class InsertCardsPresenterFactory(
    private val factory: InsertCardsPresenter.Factory,
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? =
        // Any other screen yields null, so Circuit can ask the next registered factory.
        when (screen) {
            is InsertCardsScreen -> factory.create(navigator, screen)
            else -> null
        }
}
