/*
 * Lets Circuit build a SelectHolidayPresenter for a SelectHolidayScreen through the injected
 * assisted factory, which takes the screen before the navigator; any other screen gets null so
 * another factory can answer.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class SelectHolidayPresenterFactory(
    private val presenterFactory: SelectHolidayPresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        return when (screen) {
            is SelectHolidayScreen -> {
                presenterFactory.create(screen, navigator)
            }
            else -> null
        }
    }
}
