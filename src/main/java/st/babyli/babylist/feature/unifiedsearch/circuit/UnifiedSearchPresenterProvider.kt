/*
 * Acts as a Circuit presenter factory: a UnifiedSearchScreen gets a presenter built from the
 * screen and navigator by the injected factory, and any other screen gets null so Circuit can try
 * other factories.
 */
package st.babyli.babylist.feature.unifiedsearch.circuit

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class UnifiedSearchPresenterProvider(
    val presenterFactory: UnifiedSearchPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        return when (screen) {
            is UnifiedSearchScreen ->
                presenterFactory.invoke(screen, navigator)

            else -> null
        }
    }
}
