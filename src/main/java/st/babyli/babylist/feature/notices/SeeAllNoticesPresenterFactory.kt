/*
 * Supplies the see-all notices presenter to Circuit. It returns SeeAllNoticesPresenter only for a
 * SeeAllNoticesScreen, and null for any other screen so that other registered factories can handle
 * it.
 */
package st.babyli.babylist.feature.notices

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class SeeAllNoticesPresenterFactory(
    private val presenterFactory: SeeAllNoticesPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        return when (screen) {
            is SeeAllNoticesScreen -> presenterFactory.create(navigator, screen)

            else -> null
        }
    }
}
