/*
 * Maps DebugScreen to a new DebugPresenter built by the injected factory with the given navigator,
 * and returns null for any other screen so other factories can handle it.
 */
package st.babyli.babylist.feature.menu.child.debug

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class DebugPresenterProvider(
    val factory: DebugPresenter.DebugPresenterFactory,
) : Presenter.Factory {

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? =
        when (screen) {
            DebugScreen -> factory.create(
                navigator = navigator,
            )

            else -> null
        }
}
