/*
 * Lets Circuit ask for a presenter for any screen. Only DebugDatabasesScreen gets one, built
 * through the injected factory; any other screen gets null, so Circuit moves on to other
 * factories.
 */
package st.babyli.babylist.feature.menu.child.debug.databases

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class DebugDatabasesPresenterFactory(
    val presenterFactory: DebugDatabasesPresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        runtimeContext: Navigator,
        circuitContext: CircuitContext
    ) = when (screen) {
        is DebugDatabasesScreen -> {
            presenterFactory.create(screen, runtimeContext)
        }

        else -> null
    }
}
