/*
 * Builds a presenter with the injected factory, given the navigator and screen, when the screen is
 * a TestComplexBottomSheetScreen. For any other screen it returns null, which leaves that screen
 * to other Circuit presenter factories.
 */
package st.babyli.babylist.feature.debugmenu.overlay

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

@Suppress("unused")
class TestComplexBottomSheetPresenterProvider(
    private val presenterFactory: TestComplexBottomSheetPresenter.TestComplexBottomSheetPresenterFactory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? = when (screen) {
        is TestComplexBottomSheetScreen -> presenterFactory.create(navigator, screen = screen)
        else -> null
    }
}
