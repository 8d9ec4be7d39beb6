/*
 * Returns a presenter from the injected factory, given the navigator and screen, when the screen
 * is a TestBottomSheetScreen; for any other screen it returns null so other Circuit factories can
 * handle it.
 */
package st.babyli.babylist.feature.debugmenu.overlay

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

@Suppress("unused")
class TestBottomSheetPresenterProvider(
    private val factory: TestBottomSheetPresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? = when (screen) {
        is TestBottomSheetScreen -> factory.create(navigator, screen = screen)
        else -> null
    }
}
