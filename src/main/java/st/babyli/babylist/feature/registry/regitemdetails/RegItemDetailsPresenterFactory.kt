package st.babyli.babylist.feature.registry.regitemdetails

import unnamed.f13
import unnamed.lib
import unnamed.ntc
import unnamed.qre

internal class RegItemDetailsPresenterFactory(
    private val delegate: RegItemDetailsPresenter.PresenterFactory
) : ntc.a {
    /**
     * Screens other than RegItemDetailsScreen yield null; context is not passed to the delegate.
     */
    override fun a(screen: qre, navigator: lib, context: f13): ntc<*>? {
        return when (screen) {
            is RegItemDetailsScreen -> delegate.create(screen, navigator)
            else -> null
        }
    }
}
