/*
 * Builds the custom holiday presenter for Circuit through the assisted factory. StringResolver is
 * injected by the factory, so only the screen and navigator are passed here.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class CustomHolidayPresenterProvider(
    private val presenterFactory: CustomHolidayPresenter.CustomHolidayPresenterFactory,
):  Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? =
        when (screen) {
            is CustomHolidayScreen -> {
                presenterFactory.create(
                    screen = screen,
                    navigator = navigator
                )
            }
            else -> {
                // Null leaves screens of other types to the other registered factories.
                null
            }
        }
}
