package st.babyli.babylist.feature.menu.child.editaccount

import unnamed.f13
import unnamed.lib
import unnamed.ntc
import unnamed.qre

class EditAccountPresenterFactory(
    private val factory: EditAccountPresenter.Factory,
) : ntc.a {
    /**
     * Returns null for any other screen, meaning this factory does not handle it.
     */
    override fun a(
        screen: qre,
        navigator: lib,
        context: f13,
    ): ntc<*>? = when (screen) {
        EditAccountScreen -> factory.create(navigator)
        else -> null
    }
}
