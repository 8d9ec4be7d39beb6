/*
 * Lets Circuit build a NameAndBirthdayPresenter through the injected assisted factory, passing the
 * navigator and the screen itself; for any other screen it returns null so another registered
 * factory can answer.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class NameAndBirthdayPresenterFactory(
    private val presenterFactory: NameAndBirthdayPresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        return when (screen) {
            is NameAndBirthdayScreen -> {
                presenterFactory.create(navigator, screen)
            }
            else -> null
        }
    }
}
