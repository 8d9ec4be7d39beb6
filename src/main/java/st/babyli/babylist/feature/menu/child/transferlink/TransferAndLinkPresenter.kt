/*
 * Presents the transfer-and-link intro screen by wrapping a MenuChildPresenter. It logs a screen
 * view on impression, then returns the screen's setupMode together with the child's menu state
 * forced into parent mode. The navigator and screen come from the assisted factory, while the
 * event tracker and result channel are injected.
 */
package st.babyli.babylist.feature.menu.child.transferlink

import androidx.compose.runtime.Composable
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkScreen.State
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import com.slack.circuitx.effects.ImpressionEffect
import unnamed.MenuChildPresenter
import com.slack.circuit.runtime.Navigator
import unnamed.NudgeEvent
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ResultChannel

class TransferAndLinkPresenter @AssistedInject constructor(
    @Assisted private val navigator: Navigator,
    @Assisted private val screen: TransferAndLinkScreen,
    private val utility: EventTracker,
    parentChannel: ResultChannel<NudgeEvent>,
) : Presenter<State> {
    @AssistedFactory
    interface Factory {
        fun create(
            navigator: Navigator,
            screen: TransferAndLinkScreen,
        ): TransferAndLinkPresenter
    }

    /**
     * Created once per presenter instance from the same navigator and parent channel. Its
     * present() is called inside this presenter's present(), so it composes in the same scope.
     */
    private val childPresenter = MenuChildPresenter(
        navigator,
        parentChannel,
    )

    @Composable
    override fun present(): State {
        ImpressionEffect {
            utility.trackScreenView(
                    AnalyticsEvents.EventLocation.TRANSFER_LINK_INTRO,
            )
        }
        // parentMode is overwritten with true on every composition, whatever the child presenter
        // returned.
        return State(
            setupMode = screen.setupMode,
            state = childPresenter.present().copy(
                parentMode = true,
            )
        )
    }
}
