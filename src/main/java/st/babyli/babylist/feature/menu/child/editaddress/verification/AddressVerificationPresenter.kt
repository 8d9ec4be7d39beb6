/*
 * Builds the Compose state for the address verification screen. It takes the shared menu-child
 * state, replaces its event sink with a VerificationStateChangeHandler tied to this presenter, and
 * adds the entered and recommended addresses from the screen. The screen values are copied
 * unchanged on each call, so only the menu-child state and the handler vary between compositions.
 */
package st.babyli.babylist.feature.menu.child.editaddress.verification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import unnamed.MenuChildPresenter
import com.slack.circuit.runtime.Navigator
import unnamed.NudgeEvent
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ResultChannel
import unnamed.VerificationStateChangeHandler

class AddressVerificationPresenter(
    val screen: AddressVerificationScreen,
    val context: Navigator,
    channel: ResultChannel<NudgeEvent>
) : Presenter<AddressVerificationState> {

    /**
     * Created once per presenter at construction; the channel parameter is not stored and is used
     * only here.
     */
    val stateHolder = MenuChildPresenter(context, channel)

    @Composable
    override fun present(): AddressVerificationState {
        val scope = rememberCoroutineScope()

        // Read on each composition so the copy below always wraps the current menu-child state.
        val holder = stateHolder.present()
        // Swap in a handler bound to this presenter and its coroutine scope
        val state = holder.copy(
            eventSink = remember(this, scope) { VerificationStateChangeHandler(this, scope) }
        )

        return AddressVerificationState(
            eventLocation = screen.eventLocation,
            menuChildState = state,
            address = screen.address,
            recommendedAddress = screen.recommendedAddress,
            fieldErrors = screen.fieldErrors,
            showSuccessToast = screen.showSuccessToast
        )
    }
}
