package st.babyli.babylist.feature.debugmenu.overlay

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

@Suppress("unused")
class TestComplexBottomSheetPresenterProvider(
    private val presenterFactory: TestComplexBottomSheetPresenter.TestComplexBottomSheetPresenterFactory
) : Presenter.Factory {
    /**
     * The assisted factory takes navigator and screen per call while the rest is injected; other
     * screens yield null.
     */
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? = when (screen) {
        is TestComplexBottomSheetScreen -> presenterFactory.create(navigator, screen = screen)
        else -> null
    }
}
