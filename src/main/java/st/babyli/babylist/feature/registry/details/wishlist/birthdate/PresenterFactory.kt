/*
 * Gives Circuit the presenter for EditBirthdateScreen by delegating to the injected
 * EditBirthdatePresenter.Factory.
 */
package st.babyli.babylist.feature.registry.details.wishlist.birthdate

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.Navigator
import unnamed.checkArguments

/**
 * Creates the presenter for [EditBirthdateScreen].
 *
 * @property factory The presenter factory.
 */
class PresenterFactory(private val factory: EditBirthdatePresenter.Factory) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        // This runs before the screen check, for every screen.
        checkArguments(screen, navigator, context)

        // Returns null for any other screen type, so Circuit can try its other factories.
        return when (screen) {
            is EditBirthdateScreen -> factory.create(navigator, screen)
            else -> null
        }
    }
}
