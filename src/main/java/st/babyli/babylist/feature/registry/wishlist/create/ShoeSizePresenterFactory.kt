/*
 * Lets Circuit obtain a ShoeSizePresenter: for a ShoeSizeScreen it delegates to the injected
 * ShoeSizePresenter.Factory with the navigator and screen. Otherwise it returns null so other
 * factories are tried, and the context is not used.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

internal class ShoeSizePresenterFactory(
    private val factory: ShoeSizePresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        return when (screen) {
            is ShoeSizeScreen -> factory.create(navigator, screen)
            else -> null
        }
    }
}
