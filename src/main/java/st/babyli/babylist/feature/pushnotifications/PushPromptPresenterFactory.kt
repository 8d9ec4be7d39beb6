/*
 * Maps a Circuit screen to its presenter: only a PushPromptScreen gets one, built by the injected
 * factory with the given navigator. Returning null for any other screen lets Circuit try its other
 * factories.
 */
package st.babyli.babylist.feature.pushnotifications

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

internal class PushPromptPresenterFactory(
    private val factory: PushPromptPresenter.PresenterFactory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? = when (screen) {
        is PushPromptScreen -> factory.create(navigator)
        else -> null
    }
}
