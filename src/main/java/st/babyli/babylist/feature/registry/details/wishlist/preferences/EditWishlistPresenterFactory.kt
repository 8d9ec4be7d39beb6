package st.babyli.babylist.feature.registry.details.wishlist.preferences

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class EditWishlistPresenterFactory(
    private val factory: EditWishlistPreferencesPresenter.PresenterFactory
): Presenter.Factory {
    /**
     * Returns null for other screens so a different factory can handle them.
     */
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? = when(screen) {
        is EditWishlistPreferencesScreen -> factory.create(navigator, screen)
        else -> null
    }
}
