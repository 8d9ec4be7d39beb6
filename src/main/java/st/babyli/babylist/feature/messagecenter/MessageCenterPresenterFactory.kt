package st.babyli.babylist.feature.messagecenter

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

/**
 * Provides a presenter from [MessageCenterPresenter.Factory] when it's asked to provide a presenter
 * for the [MessageCenterScreen] type.
 */
class MessageCenterPresenterFactory(
    private val presenterFactory: MessageCenterPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        // Any screen other than MessageCenterScreen yields null. The context argument is ignored,
        // and only the navigator reaches the presenter.
        return when (screen) {
            is MessageCenterScreen -> presenterFactory.create(navigator)
            else -> null
        }
    }
}
