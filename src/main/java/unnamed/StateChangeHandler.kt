package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.menu.child.editaddress.addressnotfound.AddressNotFoundPresenter

/**
 * The address-not-found screen's toolbar event sink: each back or save event goes to the
 * presenter's menu-child state holder, run in the screen's coroutine scope.
 */
class StateChangeHandler(
    private val presenter: AddressNotFoundPresenter,
    private val scope: CoroutineScope,
) : (MenuChildEvent) -> Unit {
    override fun invoke(event: MenuChildEvent) {
        presenter.stateHolder.onEvent(event, scope)
    }
}
