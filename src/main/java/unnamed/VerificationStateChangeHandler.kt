package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.menu.child.editaddress.verification.AddressVerificationPresenter

/**
 * The address verification screen's toolbar event sink: each back or save event goes to the
 * presenter's menu-child state holder, run in the screen's coroutine scope.
 */
class VerificationStateChangeHandler(
    private val presenter: AddressVerificationPresenter,
    private val scope: CoroutineScope,
) : (MenuChildEvent) -> Unit {
    override fun invoke(event: MenuChildEvent) {
        presenter.stateHolder.onEvent(event, scope)
    }
}
