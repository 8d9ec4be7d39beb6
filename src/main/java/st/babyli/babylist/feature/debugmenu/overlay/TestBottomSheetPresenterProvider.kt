package st.babyli.babylist.feature.debugmenu.overlay

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

@Suppress("unused")
class TestBottomSheetPresenterProvider(
    private val factory: TestBottomSheetPresenter.Factory
) : Presenter.Factory {
    /**
     * Returns null for any screen other than TestBottomSheetScreen, so this factory leaves it
     * unhandled.
     */
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? = when (screen) {
        is TestBottomSheetScreen -> factory.create(navigator, screen = screen)
        else -> null
    }
}
