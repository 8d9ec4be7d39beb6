/*
 * Combines the shared menu-child state with the screen's event location into the address editor's
 * state. EditAddressPresenterFactory creates one presenter per navigator and screen through the
 * nested factory interface.
 */
package st.babyli.babylist.feature.menu.child.editaddress

import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.MenuChildPresenter
import com.slack.circuit.runtime.Navigator
import unnamed.NudgeEvent
import unnamed.ResultChannel

/**
 * Wraps the shared menu-child presenter (toolbar, back and save) and adds where the editor was
 * opened from.
 */
class EditAddressPresenter(
    val navigator: Navigator,
    val screen: EditAddressScreen,
    channel: ResultChannel<NudgeEvent>,
) : Presenter<EditAddressScreen.State> {

    /**
     * Built once per presenter instance, with the same navigator and result channel; its present
     * runs inside this present on every composition.
     */
    val stateHolder = MenuChildPresenter(navigator, channel)

    @Composable
    override fun present(): EditAddressScreen.State =
        EditAddressScreen.State(eventLocation = screen.eventLocation, menuChildState = stateHolder.present())

    fun interface PresenterFactory {
        fun create(navigator: Navigator, screen: EditAddressScreen): EditAddressPresenter
    }
}
