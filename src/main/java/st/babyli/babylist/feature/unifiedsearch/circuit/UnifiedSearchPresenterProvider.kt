package st.babyli.babylist.feature.unifiedsearch.circuit

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class UnifiedSearchPresenterProvider(
    val presenterFactory: UnifiedSearchPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        // Returning null means this factory does not handle that screen type.
        return when (screen) {
            is UnifiedSearchScreen ->
                presenterFactory.invoke(screen, navigator)

            else -> null
        }
    }
}
