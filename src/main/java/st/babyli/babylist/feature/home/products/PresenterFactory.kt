/*
 * Circuit factory that returns a HomeProductsPresenter for a HomeProductsScreen and null for any
 * other screen, so that Circuit can fall through to other factories.
 */
package st.babyli.babylist.feature.home.products

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import unnamed.ScreenValidator

class HomeProductsPresenterFactory(
    private val presenterProvider: HomeProductsPresenter.PresenterProvider,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        // Runs before the type check, so it covers every screen passed in, including ones this
        // factory declines.
        ScreenValidator.validate(screen, navigator, context)

        return when (screen) {
            is HomeProductsScreen -> presenterProvider.createPresenter()
            else -> null
        }
    }
}
