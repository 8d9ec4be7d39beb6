package st.babyli.babylist.feature.menu.child.editaccount.delete

import unnamed.f13
import unnamed.lib
import unnamed.ntc
import unnamed.qre

class ConfirmDeleteDialogPresenterFactory(
    private val factory: ConfirmDeleteDialogPresenter.Factory,
) : ntc.a {
    /**
     * Returns null for any screen other than ConfirmDeleteDialogScreen.
     */
    override fun a(
        screen: qre,
        navigator: lib,
        context: f13,
    ): ntc<*>? = when (screen) {
        ConfirmDeleteDialogScreen -> factory.create(navigator)
        else -> null
    }
}
