package st.babyli.babylist.feature.messagecenter

import unnamed.f13
import unnamed.lib
import unnamed.ntc
import unnamed.qre

/**
 * Provides a presenter from [MessageCenterPresenter.Factory] when it's asked to provide a presenter
 * for the [MessageCenterScreen] type.
 */
class MessageCenterPresenterFactory(
    private val presenterFactory: MessageCenterPresenter.Factory,
) : ntc.a {
    override fun a(
        screen: qre,
        navigator: lib,
        context: f13,
    ): ntc<*>? {
        // Any screen other than MessageCenterScreen yields null. The context argument is ignored,
        // and only the navigator reaches the presenter.
        return when (screen) {
            is MessageCenterScreen -> presenterFactory.create(navigator)
            else -> null
        }
    }
}
