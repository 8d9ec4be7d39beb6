package st.babyli.babylist.feature.menu.child.debug.databases

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class DebugDatabasesPresenterFactory(
    val presenterFactory: DebugDatabasesPresenter.Factory
) : Presenter.Factory {
    /**
     * Null means this factory does not handle the screen. circuitContext is not used.
     */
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
