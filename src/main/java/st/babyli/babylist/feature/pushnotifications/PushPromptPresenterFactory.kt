package st.babyli.babylist.feature.pushnotifications

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

internal class PushPromptPresenterFactory(
    private val factory: PushPromptPresenter.PresenterFactory
) : Presenter.Factory {
    /**
     * Other screens get null so another registered factory can supply their presenter.
     */
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? = when (screen) {
        is PushPromptScreen -> factory.create(navigator)
        else -> null
    }
}
