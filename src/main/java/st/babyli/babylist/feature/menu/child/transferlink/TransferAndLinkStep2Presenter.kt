/*
 * Presents the second transfer-and-link step by reusing a MenuChildPresenter built from the
 * assisted navigator and the injected result channel. It exposes the screen's isTransfer flag
 * beside the child's menu state, and it tracks no screen view.
 */
package st.babyli.babylist.feature.menu.child.transferlink

import androidx.compose.runtime.Composable
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkStep2Screen.State
import unnamed.MenuChildPresenter
import com.slack.circuit.runtime.Navigator
import unnamed.NudgeEvent
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ResultChannel

class TransferAndLinkStep2Presenter @AssistedInject constructor(
    @Assisted private val navigator: Navigator,
    @Assisted private val screen: TransferAndLinkStep2Screen,
    parentChannel: ResultChannel<NudgeEvent>,
) : Presenter<State> {
    @AssistedFactory
    interface Factory {
        fun create(
            navigator: Navigator,
            screen: TransferAndLinkStep2Screen,
        ): TransferAndLinkStep2Presenter
    }

    private val childPresenter = MenuChildPresenter(
        navigator,
        parentChannel,
    )

    /**
     * parentMode is forced to false on every composition, the opposite of the intro screen,
     * whatever the child presenter produced.
     */
    @Composable
    override fun present(): State = State(
        isTransfer = screen.isTransfer,
        state = childPresenter.present().copy(
            parentMode = false,
        )
    )
}
