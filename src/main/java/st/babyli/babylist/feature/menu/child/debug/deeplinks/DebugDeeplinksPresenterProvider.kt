/*
 * Hands Circuit a presenter only for DebugDeeplinksScreen, building it through the injected
 * factory with the caller's Navigator. Returning null for any other screen lets Circuit try its
 * other presenter factories.
 */
package st.babyli.babylist.feature.menu.child.debug.deeplinks

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

/**
 * Creates the [DebugDeeplinksPresenter] for [DebugDeeplinksScreen] and nothing else.
 */
class DebugDeeplinksPresenterProvider(
    private val factory: DebugDeeplinksPresenter.DebugDeeplinksPresenterFactory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        if (screen == DebugDeeplinksScreen) {
            return factory.create(navigator)
        }
        return null
    }
}
