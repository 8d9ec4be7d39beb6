/*
 * Builds the Compose state for the address-not-found screen. It takes the shared menu-child state,
 * swaps its event sink for a StateChangeHandler tied to this presenter, and pairs it with the
 * address data carried by the screen. The screen fields are copied unchanged on every call, so the
 * returned state changes only when the menu-child state or the handler changes.
 */
package st.babyli.babylist.feature.menu.child.editaddress.addressnotfound

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import unnamed.MenuChildPresenter
import com.slack.circuit.runtime.Navigator
import unnamed.NudgeEvent
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ResultChannel
import unnamed.StateChangeHandler

class AddressNotFoundPresenter(
    val screen: AddressNotFoundScreen,
    val context: Navigator,
    channel: ResultChannel<NudgeEvent>
) : Presenter<AddressNotFoundState> {

    /**
     * Created once per presenter instance, at construction; the channel parameter is not stored
     * and is used only here.
     */
    val stateHolder = MenuChildPresenter(context, channel)

    @Composable
    override fun present(): AddressNotFoundState {
        val scope = rememberCoroutineScope()

        // Read fresh on each composition, so the copy below always wraps the latest menu-child
        // state.
        val holder = stateHolder.present()
        // Swap in a handler bound to this presenter and its coroutine scope
        val state = holder.copy(
            eventSink = remember(this, scope) { StateChangeHandler(this, scope) }
        )

        return AddressNotFoundState(
            eventLocation = screen.eventLocation,
            menuChildState = state,
            address = screen.address,
            fieldErrors = screen.fieldErrors,
            showSuccessToast = screen.showSuccessToast
        )
    }
}
