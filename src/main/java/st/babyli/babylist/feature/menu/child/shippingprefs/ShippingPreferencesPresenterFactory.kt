/*
 * Maps Circuit screens to presenters, building one from the injected factory and navigator only
 * for ShippingPreferencesScreen.
 */
package st.babyli.babylist.feature.menu.child.shippingprefs

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class ShippingPreferencesPresenterFactory(
    private val factory: ShippingPreferencesPresenter.Factory,
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? = when (screen) {
        // Returning null for other screens lets Circuit ask its other registered factories.
        ShippingPreferencesScreen -> factory.create(navigator)
        else -> null
    }
}
