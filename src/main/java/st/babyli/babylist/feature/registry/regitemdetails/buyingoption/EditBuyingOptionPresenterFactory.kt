package st.babyli.babylist.feature.registry.regitemdetails.buyingoption

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

/**
 * Provides the edit presenter for EditBuyingOptionScreen only.
 */
class EditBuyingOptionPresenterFactory(
    private val presenterFactory: EditBuyingOptionPresenter.Factory,
) : Presenter.Factory {

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        // Returning null for other screens lets another factory handle them.
        return when (screen) {
            is EditBuyingOptionScreen -> presenterFactory.create(screen, navigator)
            else -> null
        }
    }
}
