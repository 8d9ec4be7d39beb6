/*
 * Maps a Circuit screen to its presenter: an InterestsScreen gets an InterestsPresenter built by
 * the assisted factory with the given navigator, and any other screen yields null so another
 * registered factory can handle it.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

internal class InterestsPresenterFactory(
    private val factory: InterestsPresenter.Factory,
) : Presenter.Factory {

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        return when (screen) {
            is InterestsScreen -> factory.create(navigator, screen)
            else -> null
        }
    }
}
