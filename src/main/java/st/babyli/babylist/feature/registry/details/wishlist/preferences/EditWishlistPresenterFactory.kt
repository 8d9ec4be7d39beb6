/*
 * Adapts the presenter's own factory to Circuit's Presenter.Factory. For an
 * EditWishlistPreferencesScreen it builds the presenter with the given navigator and screen, and
 * for any other screen it returns null so that other factories can handle it; the CircuitContext
 * is ignored.
 */
package st.babyli.babylist.feature.registry.details.wishlist.preferences

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class EditWishlistPresenterFactory(
    private val factory: EditWishlistPreferencesPresenter.PresenterFactory
): Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? = when(screen) {
        is EditWishlistPreferencesScreen -> factory.create(navigator, screen)
        else -> null
    }
}
