package st.babyli.babylist.feature.home

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class HomeRouteFactory (
    private val factory: HomePresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        // Returns null for every screen other than HomeScreen, so this factory builds no presenter
        // for them.
        return if (screen == HomeScreen) factory.create(navigator) else null
    }
}
